// Stand-in for Firebase Performance's entry point (FirebasePerformance): named traces, started at once.
package unnamed;

import com.google.firebase.perf.metrics.Trace;

public class PerformanceTracer {
    private static final PerformanceTracer instance = new PerformanceTracer();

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
