// Stand-in for the reactive library's subscriber of an operator that expects exactly one item (renamed
// SingleSubscriber): the item goes on once the upstream completes; none or a second one is an error.
package unnamed;

import java.util.NoSuchElementException;

/**
 * Holds at most one item; a second one cancels upstream and fails with IllegalArgumentException,
 * and an empty upstream always fails with NoSuchElementException, with no default value as
 * RxJava's single-element operator offers.
 */
public class SingleSubscriber extends DeferredSubscription implements Emitter2 {
    public Subscription2 upstream;
    public boolean done;

    public SingleSubscriber(Emitter2 downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object item) {
        if (done) {
            return;
        }
        if (this.value != null) {
            done = true;
            this.upstream.cancel();
            this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }
        this.value = item;
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            PluginHooks.onError(error);
            return;
        }
        done = true;
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        Object v = this.value;
        this.value = null;
        if (v == null) {
            this.downstream.onError(new NoSuchElementException());
        } else {
            complete(v);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        this.upstream.cancel();
    }
}
