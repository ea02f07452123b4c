// Stand-in for a library singleton built from the application context (shrunk; PurchaseManager and RemoteConfigReader
// build it): create(Context) keeps the application context, and the shared instance pairs that with the dispatcher
// its work runs on.
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static AppContextHolder instance;
    public final Context context;
    public final Object dispatcher;

    public AppContextHolder(AppContextHolder base, Object dispatcher) {
        this.context = base.context;
        this.dispatcher = dispatcher;
    }

    private AppContextHolder(Context context) {
        this.context = context;
        this.dispatcher = null;
    }

    public static AppContextHolder create(Context context) {
        return new AppContextHolder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
