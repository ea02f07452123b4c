/*
 * Builds the client for the "AppSet.API" service. A static descriptor, created once, pairs a
 * service implementation with a client key, and each instance also keeps its context and options.
 */
package unnamed;

import android.content.Context;

public final class AppSetClient extends ApiClientHolder {

    public static final ApiClient APP_SET_API;

    public final Context context;
    public final AppSetOptions options;

    static {
        ApiInfo clientKey = new ApiInfo((byte) 5);
        APP_SET_API = new ApiClient("AppSet.API", new AppSetServiceImpl((byte) 11), clientKey);
    }

    public AppSetClient(Context ctx, AppSetOptions appSetOptions) {

        super(ctx, APP_SET_API, ApiOptionDefaults.DEFAULT_INSTANCE, ApiSettings.DEFAULT);
        this.context = ctx;
        this.options = appSetOptions;
    }
}
