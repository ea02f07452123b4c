/*
 * Singleton Provider3 whose get always returns the one ProvidedObject made in its constructor and
 * kept in a LazyHolder.
 */
package unnamed;

public final class LazyHolderProvider implements Provider3 {

    public static final LazyHolderProvider INSTANCE = new LazyHolderProvider();
    public final LazyHolder provider;

    public LazyHolderProvider() {
        ProvidedObject instance = new ProvidedObject();
        this.provider = new LazyHolder(instance);
    }

    @Override
    public final ProvidedObject get() {
        return (ProvidedObject) this.provider.value;
    }
}
