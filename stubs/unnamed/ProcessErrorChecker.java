// Stand-in for the Facebook SDK's ANR check (ANRDetector): looks for this process in the error state "not
// responding" and logs it; no report is sent (no Facebook server).
package unnamed;

import android.app.ActivityManager;
import android.os.Process;
import android.util.Log;
import java.util.List;

public class ProcessErrorChecker {
    public static void check(ActivityManager activityManager) {
        List<ActivityManager.ProcessErrorStateInfo> errors = activityManager.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.pid == Process.myPid()) {
                Log.w("ProcessErrorChecker", "Application not responding: " + info.shortMsg);
            }
        }
    }
}
