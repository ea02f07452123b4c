// Stand-in for the reactive streams subscriber under another shrunk name (Emitter2 is one): receives a
// subscription, then items, then an error or completion.
package unnamed;

public interface DownstreamSubscriber {
    void onSubscribe(Subscription2 subscription);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
