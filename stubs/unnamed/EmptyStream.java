// Stand-in for RxJava's FlowableEmpty (renamed): completes at once without items.
package unnamed;

public final class EmptyStream extends Stream {
    public static final EmptyStream INSTANCE = new EmptyStream();

    @Override
    protected void subscribeActual(Emitter2 subscriber) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onComplete();
    }
}
