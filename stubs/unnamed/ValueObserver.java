// Stand-in for the renamed single-value observer of the reactive library (SingleObserver). Several merged classes
// implement it for other callbacks, so the observer calls are defaults that refuse where a class does not handle them.
package unnamed;

public interface ValueObserver {
    default void onSubscribe(Disposable2 disposable) {
        throw new UnsupportedOperationException("onSubscribe is not handled by " + getClass().getName());
    }

    default void onSuccess(Object value) {
        throw new UnsupportedOperationException("onSuccess is not handled by " + getClass().getName());
    }

    default void onError(Throwable error) {
        throw new UnsupportedOperationException("onError is not handled by " + getClass().getName(), error);
    }
}
