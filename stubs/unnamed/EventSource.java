// Stand-in for a renamed library internal (EventSource); only the members the code calls.
package unnamed;

public class EventSource {
    public EventObserver observer;
}
