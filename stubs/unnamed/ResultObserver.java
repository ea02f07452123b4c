// Stand-in for the renamed maybe-observer of the reactive library: one value, completion without a value, or an error.
package unnamed;

public interface ResultObserver {
    void onSubscribe(Releasable releasable);

    void onSuccess(Object value);

    void onComplete();

    void onError(Throwable error);
}
