// Stand-in for the image library's FactoryPools: makes a synchronized pool of objects that a factory creates.
package unnamed;

public final class ObjectPools {
    private ObjectPools() {
    }

    public static ObjectPool threadSafe(int size, DigestFactory factory) {
        return new ObjectPool(size, factory);
    }
}
