// Stand-in for the Firebase components' event subscriber: listeners of an event type come and go.
package unnamed;

public interface EventSubscriber {
    void unsubscribe(CollectionEventHandler handler);
}
