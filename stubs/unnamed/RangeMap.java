// Stand-in for the Realtime Database's IndexedNode under another renamed name: it is SnapshotMapper.
package unnamed;

public final class RangeMap extends SnapshotMapper {
    public RangeMap(Entry node) {
        super(node, DefaultIndex.instance);
    }
}
