/*
 * Static wrappers around Android platform calls introduced in API level 30. These include SDK
 * extension versions, window contexts for overlays, process exit history and IPC size. The class
 * itself performs no version check.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.view.WindowManager;

import java.util.List;

public abstract class SdkCompat {

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static Context createOverlayContext(Context context) {
        return context.createWindowContext(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package selects the caller's own package, pid 0 matches any process, and maxNum 0
        // returns every recorded exit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void getMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static void logExitInfo(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.toString();
    }
}
