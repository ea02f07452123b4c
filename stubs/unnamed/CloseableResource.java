// Stand-in for a renamed library interface of resources that are closed when done; NoopCloseable closes nothing,
// ByteValue2 closes the resource a pending task holds.
package unnamed;

public interface CloseableResource {
    default void close() {
    }

    default void closeResource(PendingTask task) {
    }
}
