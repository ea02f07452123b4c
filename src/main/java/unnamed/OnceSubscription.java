/*
 * Delivers one fixed item to a subscriber and then completes. The inherited AtomicBoolean records
 * whether delivery has happened, so repeated or concurrent requests emit it at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceSubscription extends AtomicBoolean implements Subscription2 {

    public final Object item;
    public final Emitter2 subscriber;

    public OnceSubscription(Emitter2 subscriber, Object item) {
        this.item = item;
        this.subscriber = subscriber;
    }

    /**
     * Cancel has no effect, so a later positive request still emits.
     */
    @Override
    public final void cancel() {
    }

    // Emits the item and completes, only on the first positive request
    @Override
    public final void request(long count) {
        if (count <= 0 || !compareAndSet(false, true)) {
            return;
        }
        this.subscriber.onNext(this.item);
        this.subscriber.onComplete();
    }
}
