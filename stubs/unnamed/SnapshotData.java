// Stand-in for a renamed library class that MultiTaskHandler2 uses.
package unnamed;

public class SnapshotData {
    public Object getPayload() {
        return null;
    }
}
