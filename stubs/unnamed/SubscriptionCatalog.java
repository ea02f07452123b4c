// Stand-in for a renamed library class that DelayedSetupRunnable uses.
package unnamed;

import android.content.Context;

public class SubscriptionCatalog {
    public static Object getInstance(Context p0) {
        return null;
    }
}
