// Stand-in for a renamed Play services / Firebase internal (SnapshotSource); only the members the code calls.
package unnamed;

public class SnapshotSource {
    public Object key;
}
