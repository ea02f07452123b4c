/*
 * Singleton provider that creates one StatsStore when it is constructed, wraps it in a LazyHolder,
 * and returns the holder's value from get.
 */
package unnamed;

public final class ProviderHolder3 implements Provider3 {

    public static final ProviderHolder3 INSTANCE = new ProviderHolder3();
    public final LazyHolder provider;

    public ProviderHolder3() {
        StatsStore store = new StatsStore();
        this.provider = new LazyHolder(store);
    }

    @Override
    public final Object get() {
        return (StatsStore) provider.value;
    }
}
