/*
 * Holds billing state and reads a testing flag from the app manifest. The one-argument Object
 * constructor only stores serviceConnection; the SharedTaskHost constructor fills all three fields
 * with fresh defaults, then registers an AnalyticsForwarder bound to this instance.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class PurchaseBuilder {
    public volatile Object lock;
    public final Object serviceConnection;
    public volatile Object pendingRequests;

    public PurchaseBuilder(Object context) {
        serviceConnection = context;
    }

    public PurchaseBuilder(final SharedTaskHost sharedTaskHost) {
        CrashlyticsLogChecker crashlyticsLogChecker = new CrashlyticsLogChecker();
        MediaPathResolver billingClientStateListener = new MediaPathResolver((byte) 20);
        this.lock = crashlyticsLogChecker;
        this.serviceConnection = new ArrayList();
        pendingRequests = billingClientStateListener;
        sharedTaskHost.register(new AnalyticsForwarder(this));
    }

    public final boolean isTestingOverridesEnabled() {
        try {
            Context context = (Context) serviceConnection;
            // Flag 128 is PackageManager.GET_META_DATA; any exception, including a
            // serviceConnection that is not a Context or absent meta-data, is logged and gives
            // false.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        }
        catch(Exception e) {
            Logger.logError("BillingClient");
            return false;
        }
    }
}
