package unnamed;

/**
 * Callbacks for a single-value source: subscription, success, error and cancel.
 */
public interface SingleResultObserver {
    void onCancel();

    void onError(Throwable th);

    void onSubscribe(SubscriptionHandle handle);

    void onSuccess(Object obj);
}
