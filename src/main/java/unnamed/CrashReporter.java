package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashReporter {
    public static boolean enabled;

    /**
     * Weak keys so reported receivers can still be garbage-collected.
     */
    public static final Set<Object> reportedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    public static final void report(Object receiver, Throwable exception) {
        // A null receiver throws even when reporting is disabled.
        receiver.getClass();
        if (enabled) {
            reportedObjects.add(receiver);
            AppConfig appConfig = AppConfig.INSTANCE;
            if (AutoCollectionGate.isEnabled()) {
                CrashLog.log(exception);
                CrashRecord.build(exception, ReportType.CrashShield).save();
            }
        }
    }
}
