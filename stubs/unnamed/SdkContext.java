// Stand-in for the Facebook SDK's global state (FacebookSdk): the application context the SDK was started with and its
// background executor.
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import java.util.concurrent.Executor;

public class SdkContext {
    public static final SdkContext INSTANCE = new SdkContext();
    public volatile Context applicationContext;

    public void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
