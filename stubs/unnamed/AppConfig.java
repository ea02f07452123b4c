// Stand-in for the Facebook SDK's global settings (FacebookSdk): application context, app id, domains.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * getApplicationId() runs initialize() once, which reads the app id and client token from the
 * manifest meta-data; entries that are absent stay null.
 */
public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();
    public static final Object lock = new Object();
    public static final String mainDomain = "facebook.com";
    public static final String altDomain = "fb.gg";
    public static boolean debug;
    public static boolean autoLogEnabled;
    public static String cachedLocale;
    public static String cachedClientId;
    private static Context applicationContext;
    private static String applicationId;
    private static boolean initialized;

    // Reads the app id from the manifest meta-data, as the SDK's init does.
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        Context context = getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object id = info.metaData.get("com.facebook.sdk.ApplicationId");
                applicationId = id == null ? null : String.valueOf(id);
                cachedClientId = info.metaData.getString("com.facebook.sdk.ClientToken");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        initialized = true;
    }

    // The running application's context, taken from the process once.
    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                // Unlike the Facebook SDK, which throws until it has been initialized, this stub
                // finds the context itself through the process's current application.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                applicationContext = ((Context) app).getApplicationContext();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The SDK has not been initialized", e);
            }
        }
        return applicationContext;
    }

    public static Context getAppContext() {
        return getApplicationContext();
    }

    public static Context getContext() {
        return getApplicationContext();
    }

    public static String getApplicationId() {
        initialize();
        return applicationId;
    }

    public static String getBaseUrl() {
        return "https://m." + mainDomain;
    }
}
