/*
 * Bridges an upstream Observer to a downstream Emitter2: when c supplies the upstream Disposable2,
 * this object is handed downstream as the Subscription2. Items, completion and errors pass
 * straight through, and cancel disposes the stored Disposable2. Requests are ignored, so nothing
 * limits how many items flow.
 */
package unnamed;

public final class ForwardingSubscriber implements Observer, Subscription2 {

    public final Emitter2 downstream;
    public Disposable2 subscription;

    public ForwardingSubscriber(Emitter2 subscriber) {
        downstream = subscriber;
    }

    @Override
    public final void b() {
        downstream.onComplete();
    }

    @Override
    public final void c(Disposable2 subscription) {
        this.subscription = subscription;
        downstream.onSubscribe(this);
    }

    @Override
    public final void cancel() {
        // Calling cancel before c has stored a subscription throws NullPointerException.
        subscription.dispose();
    }

    @Override
    public final void d(Object obj) {
        downstream.onNext(obj);
    }

    @Override
    public final void request(long n) {
        // requests are ignored
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }
}
