// Stand-in for the reactive library's single-item source factory (renamed "just"): a source that gives its one value.
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static StreamSource from(Object value) {
        return subscriber -> subscriber.onSubscribe(new OnceSubscription(subscriber, value));
    }
}
