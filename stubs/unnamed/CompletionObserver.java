// Stand-in for a renamed library callback interface; CompositeObserver implements it.
package unnamed;

public interface CompletionObserver {
    void onError(Throwable throwable);
    void onSubscribe(Disposable2 disposable);
    void onComplete();
}
