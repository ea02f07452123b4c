// Stand-in for Crashlytics' uncaught-exception task (run on the controller's common worker): records the crash with
// the controller.
package unnamed;

public class CrashReportTask implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashSession session;

    public CrashReportTask(CrashController controller, long timestamp, Throwable throwable, Thread thread, CrashSession session) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.session = session;
    }

    @Override
    public void run() {
        synchronized (controller.fatalCrashes) {
            controller.fatalCrashes.add(throwable);
        }
    }
}
