// Stand-in for the performance monitoring's event task under its shrunk name: adds one event to its trace's record.
package unnamed;

public class TraceRunnable implements Runnable {
    public final TraceState state;
    public final TraceEvent event;

    public TraceRunnable(TraceState state, TraceEvent event) {
        this.state = state;
        this.event = event;
    }

    @Override
    public void run() {
        synchronized (state.record.events) {
            if (!state.record.events.contains(event)) state.record.events.add(event);
        }
    }
}
