/*
 * Supplies a single ProvidedConfig through a shared instance. The config is built once in the
 * constructor and wrapped in a LazyHolder, and get returns the holder's value.
 */
package unnamed;

public final class SingletonProvider implements Provider3 {

    public static final SingletonProvider instance = new SingletonProvider();

    public final LazyHolder delegate;

    public SingletonProvider() {
        ProvidedConfig provider = new ProvidedConfig();
        delegate = new LazyHolder(provider);
    }

    @Override
    public Object get() {
        return (ProvidedConfig) delegate.value;
    }
}
