// Stand-in for an event forwarder (DispatchTask3 kind 2): the source whose observer gets the events it forwards.
package unnamed;

public final class EventForwarder {
    public final EventSource source;

    public EventForwarder(EventSource source) {
        this.source = source;
    }
}
