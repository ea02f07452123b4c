/*
 * Single source holding a fixed value: call returns it directly, and each subscriber gets an
 * EmitRunnable through onSubscribe, which is then run on the subscribing thread.
 */
package unnamed;

public final class SingleValue extends BaseSingle implements Callable2 {
    public final Value4 value;

    public SingleValue(Value4 value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        EmitRunnable scalarDisposable = new EmitRunnable(observer, this.value);
        observer.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }
}
