// Stand-in for the performance monitoring's trace state under its shrunk name: the record that events are added to.
package unnamed;

public class TraceState {
    public final TraceRecord record;

    public TraceState(TraceRecord record) {
        this.record = record;
    }
}
