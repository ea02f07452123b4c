// Stand-in for the reactive library's observable source: subscribing hands the observer to the
// source's own subscribeActual.
package unnamed;

public abstract class AbstractDelegate {
    public final void subscribe(StreamObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }

    public abstract void subscribeActual(StreamObserver observer);
}
