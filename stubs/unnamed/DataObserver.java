// Stand-in for CameraX's Observable.Observer (renamed): receives each new value or the error.
package unnamed;

public interface DataObserver {
    void onSuccess(Object value);

    void onError(Throwable throwable);
}
