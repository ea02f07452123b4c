// Stand-in for RxJava's SubscriptionHelper (renamed): CANCELLED marks a subscriber's upstream reference as cancelled;
// setOnce takes only the first subscription, cancel cancels the one held.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum SubscriptionState implements Subscription2 {
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    public static boolean cancel(AtomicReference field) {
        Object current = field.get();
        if (current != CANCELLED) {
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    ((Subscription2) current).cancel();
                }
                return true;
            }
        }
        return false;
    }

    public static boolean setOnce(AtomicReference field, Subscription2 subscription) {
        if (subscription == null) {
            throw new NullPointerException("s is null");
        }
        if (!field.compareAndSet(null, subscription)) {
            subscription.cancel();
            if (field.get() != CANCELLED) {
                // Reports a plain IllegalStateException in this stub, whereas RxJava reports a
                // ProtocolViolationException, a subclass of IllegalStateException, when a second
                // subscription arrives.
                ErrorHooks.onError(new IllegalStateException("Subscription already set!"));
            }
            return false;
        }
        return true;
    }
}
