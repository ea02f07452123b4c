// Stand-in for the reactive library's base of a subscriber between an upstream and a downstream: it passes the
// subscription, the end and the requests through, and keeps the upstream's queue when the upstream has one.
package unnamed;

public abstract class FuseableSubscriberBase implements DownstreamSubscriber, Subscription2 {
    public final DownstreamSubscriber downstream;
    public Subscription2 upstream;
    public FusedQueue queue;
    public boolean done;
    // 0: items come through onNext; otherwise the subscriber polls the upstream's queue.
    public int sourceMode;

    public FuseableSubscriberBase(DownstreamSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        upstream = subscription;
        if (subscription instanceof FusedQueue) {
            queue = (FusedQueue) subscription;
        }
        downstream.onSubscribe(this);
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            return;
        }
        done = true;
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    public abstract Object poll();
}
