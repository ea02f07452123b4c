/*
 * Subscriber that keeps its upstream subscription, or SubscriptionState.CANCELLED, as its own
 * AtomicReference value and forwards each item to a consumer. onSubscribe stores the subscription
 * through SubscriptionState.setOnce. onNext, onError and onComplete act only while the value is
 * not CANCELLED, and the two terminal calls write CANCELLED before running their callback. A
 * throwing callback goes through FatalErrors.rethrowIfFatal and then to onError or to
 * ErrorHooks.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSubscriber extends AtomicReference implements Emitter2, Subscription2, Releasable {
    public final ClickSettingsAction onNextConsumer;
    public final FeatureConstants onErrorConsumer;
    public final InAppNotifier onCompleteAction;
    public final ResultFunction onSubscribeConsumer;

    /**
     * Only the item consumer is supplied; the error, completion and subscribe callbacks come from
     * shared defaults.
     */
    public ConsumerSubscriber(ClickSettingsAction onNextConsumer) {
        super();
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = DefaultCallbacks.ERROR_HANDLER;
        this.onCompleteAction = DefaultCallbacks.EMPTY_ACTION;
        this.onSubscribeConsumer = DefaultSubscribeConsumer.INSTANCE;
    }

    @Override
    public final void dispose() {
        SubscriptionState.cancel(this);
    }

    @Override
    public final void onComplete() {
        if(this.get() != SubscriptionState.CANCELLED) {
            // CANCELLED is written before the completion step, so later onNext calls are ignored
            // and a later onError goes straight to ErrorHooks.
            this.lazySet(SubscriptionState.CANCELLED);
            try {
                this.onCompleteAction.getClass();
                return;
            }
            catch(Throwable error) {
                FatalErrors.rethrowIfFatal(error);
                ErrorHooks.onError(error);
                return;
            }
        }
    }

    @Override
    public final void cancel() {
        SubscriptionState.cancel(this);
    }

    @Override
    public final void onNext(Object value) {
        if(this.get() != SubscriptionState.CANCELLED) {
            try {
                this.onNextConsumer.accept(value);
                return;
            }
            catch(Throwable error) {
                // A throwing item consumer cancels the stored subscription, then reports through
                // onError, which marks this subscriber CANCELLED.
                FatalErrors.rethrowIfFatal(error);
                ((Subscription2)this.get()).cancel();
                this.onError(error);
                return;
            }
        }
    }

    @Override
    public final void request(long count) {
        ((Subscription2)this.get()).request(count);
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        // The subscribe consumer runs only when setOnce accepts this subscription.
        if(SubscriptionState.setOnce(this, subscription)) {
            try {
                this.onSubscribeConsumer.accept(this);
                return;
            }
            catch(Throwable error) {
                FatalErrors.rethrowIfFatal(error);
                // The subscription passed in is cancelled directly here, and the failure then goes
                // to onError.
                subscription.cancel();
                this.onError(error);
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        Object current = this.get();
        SubscriptionState cancelled = SubscriptionState.CANCELLED;
        if(current != cancelled) {
            this.lazySet(cancelled);
            try {
                this.onErrorConsumer.accept(error);
                return;
            }
            catch(Throwable handlerError) {
                FatalErrors.rethrowIfFatal(handlerError);
                // The original error and the handler's own failure are reported together.
                ErrorHooks.onError(new CompositeThrowable(error, handlerError));
                return;
            }
        }

        // An error that arrives after termination is not dropped; it is passed to the global hook.
        ErrorHooks.onError(error);
    }

    // Releasable's name for dispose.
    @Override
    public final void release() {
        dispose();
    }
}
