// Stand-in for the renamed scalar emission of the reactive library: run hands the one value to the observer unless
// disposed first.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class EmitRunnable implements Disposable2, Runnable {
    public final ValueObserver observer;
    public final Value4 value;
    public final AtomicBoolean disposed = new AtomicBoolean();

    public EmitRunnable(ValueObserver observer, Value4 value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        if (disposed.compareAndSet(false, true)) {
            observer.onSuccess(value);
        }
    }

    @Override
    public void dispose() {
        disposed.set(true);
    }
}
