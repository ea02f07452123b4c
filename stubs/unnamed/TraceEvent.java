// Stand-in for the performance monitoring's trace event under its shrunk name: a named moment of a trace.
package unnamed;

public class TraceEvent {
    public final String name;
    public final long timeMillis;

    public TraceEvent(String name, long timeMillis) {
        this.name = name;
        this.timeMillis = timeMillis;
    }
}
