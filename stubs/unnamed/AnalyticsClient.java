// Stand-in for a renamed library internal (AnalyticsClient); only the members the code calls.
package unnamed;

public class AnalyticsClient {
    // When the crash reporter started (ms); breadcrumbs are logged with the time since.
    public long startTime;
    public WorkerPool workers;
    public CrashController controller;
}
