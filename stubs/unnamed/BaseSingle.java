// Stand-in for the renamed single-value source of the reactive library (Single): subscribe hands the observer to the
// source's own subscribeActual.
package unnamed;

public abstract class BaseSingle {
    public abstract void subscribeActual(ValueObserver observer);

    public final void subscribe(ValueObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }
}
