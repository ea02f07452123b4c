// Stand-in for ML Kit's logging event payload: wraps the event or logger it was made from.
package unnamed;

public class EventPayload {
    public final Object event;

    public EventPayload(Object event) {
        this.event = event;
    }
}
