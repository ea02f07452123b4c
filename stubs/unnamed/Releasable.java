// Stand-in for the reactive library's Disposable: release() frees what the holder keeps (dispose).
package unnamed;

public interface Releasable {
    void release();

    // The library's own name for release.
    default void dispose() {
        release();
    }
}
