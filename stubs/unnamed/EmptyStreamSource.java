// Stand-in for the reactive library's empty source (renamed): a subscriber gets its subscription and completes at once.
package unnamed;

public enum EmptyStreamSource implements StreamSource {
    INSTANCE;

    @Override
    public void subscribe(Emitter2 subscriber) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onComplete();
    }
}
