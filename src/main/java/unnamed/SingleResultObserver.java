package unnamed;

/**
 * Callbacks for a single-value source: subscription, success, error and cancel.
 */
public interface SingleResultObserver {
    // The maybe observers that forward the end of a source under onComplete take it there.
    default void onCancel() {
        onComplete();
    }

    void onError(Throwable th);

    void onSubscribe(Disposable2 handle);

    void onSuccess(Object obj);

    // A source that ends without a value gives a single-value observer nothing to succeed with.
    default void onComplete() {
        onError(new java.util.NoSuchElementException("The source ended without a value"));
    }
}
