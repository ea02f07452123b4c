// Stand-in for the image loading library's factory pool (FactoryPools.threadSafe): released instances are kept in
// the synchronized pool while it has room; the factory and the resetter are the ones the library's pool is built with.
package unnamed;

public final class FactoryPool {
    public final SynchronizedSimplePool pool;
    public final ValueProvider factory;
    public final Object resetter;
    public final byte kind;

    public FactoryPool(SynchronizedSimplePool pool, ValueProvider factory, Object resetter, byte kind) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
        this.kind = kind;
    }

    public boolean release(Object instance) {
        return pool.release(instance);
    }
}
