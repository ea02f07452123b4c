/*
 * Reports app-not-responding states of this app's own process. reportAnr scans the processes in
 * error state and, for a NOT_RESPONDING entry with this uid, turns the main thread's stack into a
 * JSON array string. It sends a report only when that string differs from the last one sent and
 * the main thread is judged blocked. Once CrashReporter lists this class, the method does nothing,
 * and any throwable is handed to CrashReporter.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrReporter {
    public static String lastStackTrace = "";
    public static final int uid = android.os.Process.myUid();
    public static final BackgroundTask2 helper = new BackgroundTask2((byte) 0);
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static final void reportAnr(final ActivityManager activityManager) {
        if (CrashReporter.reportedObjects.contains(AnrReporter.class)) {
            return;
        }
        try {
            List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
            if (processesInErrorState != null) {
                for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
                    // only this app's own process counts
                    if (processErrorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && processErrorStateInfo.uid == uid) {
                        // The main looper's thread is sampled, not the caller's thread.
                        Thread currentThread = Looper.getMainLooper().getThread();
                        StackTraceElement[] stackTrace = currentThread.getStackTrace();
                        JSONArray jSONArray = new JSONArray();
                        for (StackTraceElement stackTraceElement : stackTrace) {
                            jSONArray.put(stackTraceElement.toString());
                        }
                        String string = jSONArray.toString();
                        // lastStackTrace is updated only when a report is sent, so an identical
                        // stack seen on later calls is reported only once.
                        if (!ObjectEquality.equal(string, lastStackTrace) && ThreadInspector.isBlocked(currentThread)) {
                            lastStackTrace = string;
                            ReportBuilder.create(processErrorStateInfo.shortMsg, string).send();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            CrashReporter.report(AnrReporter.class, th);
        }
    }
}
