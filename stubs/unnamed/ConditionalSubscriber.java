// Stand-in for the reactive library's conditional subscriber: it tells whether it took an item.
package unnamed;

public interface ConditionalSubscriber {
    boolean tryOnNext(Object item);
}
