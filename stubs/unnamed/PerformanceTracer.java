// Stand-in for Firebase Performance's entry point (FirebasePerformance): named traces, started at once.
package unnamed;

import com.google.firebase.perf.metrics.Trace;

public class PerformanceTracer {
    private static final PerformanceTracer instance = new PerformanceTracer();

    // Firebase Performance's dependencies as its module hands them over; nothing is monitored here, so they are only kept.
    public Object[] dependencies;

    public PerformanceTracer() {
    }

    public PerformanceTracer(FirebaseAppProvider app, ListenerBase remoteConfigComponent, TaskSourceHolder installations,
            ListenerBase transportFactory, com.google.firebase.perf.config.RemoteConfigManager remoteConfigManager,
            PerfConfigResolver configResolver, com.google.firebase.perf.session.SessionManager sessionManager) {
        this.dependencies = new Object[] {app, remoteConfigComponent, installations, transportFactory, remoteConfigManager,
                configResolver, sessionManager};
    }

    public static PerformanceTracer getInstance() {
        return instance;
    }

    public static Trace b(String name) {
        Trace trace = Trace.b(name);
        trace.start();
        return trace;
    }

    public static Trace startTrace(String name) {
        return b(name);
    }

    public static Trace start(String name) {
        return b(name);
    }
}
