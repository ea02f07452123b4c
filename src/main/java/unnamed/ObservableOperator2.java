/*
 * Wraps a source Single and, when subscribed, attaches an observer chosen by a kind byte fixed at
 * construction. The stored value is cast to the type that kind expects, so a mismatched value
 * fails at subscription.
 */
package unnamed;

public final class ObservableOperator2 extends Single {

    public final byte kind;
    public final Single delegate;
    public final Object value;

    public ObservableOperator2(Single delegate, Object value, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.value = value;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        byte currentKind = kind;
        Single source = delegate;
        Object currentValue = value;
        // Kinds 0 and 1 pass the value to an OperatorObserver as a filter or a mapper. Any other
        // kind first calls onSubscribe on the emitter with the holder's third element, then
        // attaches the holder to the source.
        switch (currentKind) {
            case 0:
                source.attach(new OperatorObserver(emitter, (CacheEntryFilter) currentValue, (byte) 0));
                return;
            case 1:
                source.attach(new OperatorObserver(emitter, (ValueMapper2) currentValue, (byte) 1));
                return;
            default:
                StateHolder3 holder = new StateHolder3(emitter, (SingleValue) currentValue);
                emitter.onSubscribe((Disposable2) holder.third);
                source.attach(holder);
                return;
        }
    }
}
