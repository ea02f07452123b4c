// Stand-in for a renamed callback interface the shrinker merged (a Maybe-style observer's
// completion and error, the disposable handle it is given first, and a closing flow's "closed" notice).
// Implementers override what they hear.
package unnamed;

public interface Cancellable {
    default void notifyClosed() {
    }

    default void forwardEvent(Disposable2 handle) {
    }

    default void onComplete() {
    }

    default void onError(Throwable error) {
    }
}
