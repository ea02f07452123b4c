/*
 * Supplies a shared MeasurementFlags value: the constructor wraps a new instance in a LazyHolder,
 * and get returns that holder's stored value.
 */
package unnamed;

public final class FsSupplier implements Provider3 {
    public static final FsSupplier INSTANCE = new FsSupplier();
    public final LazyHolder delegate;

    public FsSupplier() {
        MeasurementFlags fs = new MeasurementFlags();
        delegate = new LazyHolder(fs);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) delegate.value;
    }
}
