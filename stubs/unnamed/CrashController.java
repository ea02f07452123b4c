// Stand-in for Crashlytics' controller (renamed): its workers, the sender of the stored reports, the task that tells
// when sending is done, and the crash reports written while the app runs. No report leaves this machine.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public class CrashController {
    // The stored crash files (".ae" + timestamp in Crashlytics' files directory).
    public static final CrashFilter FILE_FILTER = new CrashFilter(".ae");

    public final WorkerPool workers = new WorkerPool();
    public final CrashReportSender reportSender = new CrashReportSender();
    public final TaskCompletionSource sendResult = new TaskCompletionSource();
    // The uncaught exceptions recorded by CrashReportTask, oldest first.
    public final ArrayList<Throwable> fatalCrashes = new ArrayList<>();
    public boolean prepared;
    // The uncaught exception handler once installed, and the log kept with the reports.
    public CrashHandler crashHandler;
    public final CrashLogManager logManager = new CrashLogManager();

    // Gets the reports ready for sending: here nothing is kept on disk, so only the state is noted.
    public void prepare() {
        prepared = true;
    }
}
