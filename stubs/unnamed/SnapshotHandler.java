// Stand-in for a renamed database listener that CallbackAdapter3 implements: gets one data snapshot.
package unnamed;

public interface SnapshotHandler {
    void logTimestamp(MultiTypeHolder2 snapshot);
}
