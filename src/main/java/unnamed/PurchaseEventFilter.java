/*
 * Decides whether purchase event handling is turned off and lists the three event names it covers.
 * isDisabled returns true only if all of these hold: this class has no reported crash, data usage
 * is not limited, UriBuilder is not restricted, TypeTag has no reported crash, and TypeTag.TAG0
 * finds a Facebook intent. That last check is cached in TypeTag.cachedFlag after its first run.
 * Any Throwable is reported to CrashReporter and gives false, and later calls then stop early at
 * the reported-class checks.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class PurchaseEventFilter {
    public static final PurchaseEventFilter INSTANCE = new PurchaseEventFilter();
    public static final Set PURCHASE_EVENTS = ArrayAccess.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean isDisabled() {
        boolean bool = false;
        // Once a failure in this class has been reported, every later call returns false without
        // running any checks.
        if (CrashReporter.reportedObjects.contains(PurchaseEventFilter.class)) {
            return false;
        }
        try {
            if (!AppContextProvider.isDataUsageLimited(AppContextProvider.getContext())) {
                if (!UriBuilder.isRestricted()) {
                    boolean disabled = false;
                    if (!CrashReporter.reportedObjects.contains(TypeTag.class)) {
                        try {
                            Boolean flag = TypeTag.cachedFlag;
                            // The intent lookup runs only while the cache is null; after that,
                            // every call reuses the stored Boolean.
                            if (flag == null) {
                                Context context = AppContextProvider.getContext();
                                flag = Boolean.valueOf(TypeTag.TAG0.getFacebookIntent(context) != null);
                                TypeTag.cachedFlag = flag;
                            }
                            disabled = flag.booleanValue();
                        } catch (Throwable throwable) {
                            // A failure here leaves disabled as false, and because TypeTag is now
                            // reported, later calls skip this block.
                            CrashReporter.report(TypeTag.class, throwable);
                        }
                    }
                    if (disabled) {
                        bool = true;
                    }
                }
            }
            return bool;
        } catch (Throwable throwable) {
            CrashReporter.report(PurchaseEventFilter.class, throwable);
            return false;
        }
    }
}
