// Stand-in for a renamed library internal (AnalyticsClient); only the members the code calls.
package unnamed;

public class AnalyticsClient {
    // When the crash reporter started (ms); breadcrumbs are logged with the time since.
    public long startTime;
    public WorkerPool workers;
    public CrashController controller;
    // Crash reporting sends nothing from this machine: a session handed on is dropped.
    public void handle(CrashSession session) {
    }
}
