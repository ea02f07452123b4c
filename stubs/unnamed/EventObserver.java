// Stand-in for the observer of an event source, told each forwarded event.
package unnamed;

public interface EventObserver {
    void onEvent(ForwardedEvent event);
}
