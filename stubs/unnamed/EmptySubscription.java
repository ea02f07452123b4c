// Stand-in for RxJava's EmptySubscription (renamed): the subscription of a source that has nothing to hold back;
// requests and cancels change nothing.
package unnamed;

public enum EmptySubscription implements Subscription2 {
    INSTANCE;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    // Ends a subscriber at once with the error.
    public static void error(Throwable error, Emitter2 subscriber) {
        subscriber.onSubscribe(INSTANCE);
        subscriber.onError(error);
    }
}
