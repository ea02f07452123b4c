// Stand-in for Crashlytics' thread checks: crash reports are written off the main thread.
package unnamed;

import android.os.Looper;
import android.util.Log;

public final class CrashlyticsDebug {
    public static void checkThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Log.d("FirebaseCrashlytics", "Must not be called on the main thread");
        }
    }
}
