/*
 * Records the group found at position i of a TrackGroupList, together with an index and a label,
 * all fixed at construction.
 */
package unnamed;

public final class TrackSelection {
    public final SelectionState trackFormat;
    public final int index;
    public final String label;

    public TrackSelection(TrackGroupList trackGroupList, int i, int index, String str) {
        this.trackFormat = (SelectionState) trackGroupList.groups.get(i);
        this.index = index;
        this.label = str;
    }
}
