// Stand-in for a renamed library factory whose members this app does not support (pool, seek map binding).
package unnamed;

public interface DependencyFactory {
    ResourcePool createPool(int poolSize, int threadCount);

    void bindListener(SeekMap seekMap);

    void notSupported();
}
