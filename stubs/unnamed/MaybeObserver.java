// Stand-in for RxJava's MaybeObserver.
package unnamed;


public interface MaybeObserver {
    void onSubscribe(Disposable2 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);

    /**
     * In RxJava onComplete is abstract; here it defaults to doing nothing.
     */
    default void onComplete() {
    }
}
