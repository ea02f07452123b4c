// Stand-in for a subscriber that a queued event is dispatched to (DispatchTask3 kind 16).
package unnamed;

public interface QueuedEventSubscriber {
    void dispatch(DispatchedEvent event);
}
