// Stand-in for the event sink interface of the analytics library: receives each batch of logged events.
package unnamed;

public interface EventSink {
    void publish(CallbackWrapper iterable);
}
