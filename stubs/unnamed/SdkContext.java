// Stand-in for the Facebook SDK's global state (FacebookSdk): the application context the SDK was started with and its
// background executor.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkContext {
    public static final SdkContext INSTANCE = new SdkContext();
    public static volatile Context applicationContext;
    /** Set once initialize has run. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** Limited data use: events are sent without the user's data when set. */
    public static volatile boolean limitedDataUse;

    public void initialize(Context context) {
        applicationContext = context.getApplicationContext();
        initialized.set(true);
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static Context getContext() {
        return getApplicationContext();
    }

    /** The app id from the manifest's com.facebook.sdk.ApplicationId meta-data; null when there is none. */
    public static String getApplicationId() {
        Context context = getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isDataUsageLimited(Context context) {
        return limitedDataUse;
    }

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
