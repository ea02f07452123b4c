// Stand-in for the subscriber of the reactive streams library: receives a subscription, then
// items, then an error or completion.
package unnamed;

public interface Emitter2 extends DownstreamSubscriber {
    void onSubscribe(Subscription2 subscription);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
