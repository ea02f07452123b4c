// Stand-in for the result of a cloud document read: its data, or null when the document does not exist.
package unnamed;

import java.util.Map;

public class SnapshotResult {
    public Map data;

    public SnapshotResult(Map data) {
        this.data = data;
    }
}
