// Stand-in for RxJava's FlowableFromArray (renamed): emits the array's items in order, then completes.
package unnamed;

public class ArraySourceStream extends Stream {
    public final Object[] items;
    public final byte kind;

    public ArraySourceStream(Object[] items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Emitter2 subscriber) {
        // Every item is sent at once, ignoring requests and cancelling, where RxJava follows
        // backpressure.
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        for (Object item : items) {
            if (item == null) {
                subscriber.onError(new NullPointerException("The element at index is null"));
                return;
            }
            subscriber.onNext(item);
        }
        subscriber.onComplete();
    }
}
