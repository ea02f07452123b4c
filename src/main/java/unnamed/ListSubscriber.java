/*
 * Gathers every upstream item into the Collection held in value and hands the whole collection on
 * when the upstream completes.
 */
package unnamed;

import java.util.Collection;

public final class ListSubscriber extends DeferredSubscription implements Emitter2, Subscription2 {
    public Subscription2 upstream;

    public ListSubscriber(Emitter2 downstream) {
        super(downstream);
    }

    @Override
    public final void onComplete() {
        complete(this.value);
    }

    @Override
    public final void cancel() {
        set(4);
        // Clearing value makes later onNext calls drop their items.
        this.value = null;
        this.upstream.cancel();
    }

    @Override
    public final void onNext(Object obj) {
        Collection collection = (Collection) this.value;
        if (collection != null) {
            collection.add(obj);
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        // Only a subscription that passes validation against the current upstream is kept.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Requests without limit, because all items are collected before anything is emitted.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onError(Throwable e) {
        this.value = null;
        this.downstream.onError(e);
    }
}
