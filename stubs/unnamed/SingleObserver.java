// Stand-in for RxJava's SingleObserver.
package unnamed;

public interface SingleObserver {
    void onSubscribe(Disposable2 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
