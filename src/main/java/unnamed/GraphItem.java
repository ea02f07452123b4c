package unnamed;

// One column of the performance graph: its index, the bar height, the curve heights at its left,
// centre and right (-1 where there is none), its entry and the bar height it grows from.
public class GraphItem {
    public int index;
    public int offset;
    public int[] bounds;
    public StatsEntry entry;
    public int previousOffset;

    public GraphItem(int index, int offset, int[] bounds, StatsEntry entry, int previousOffset) {
        this.index = index;
        this.offset = offset;
        this.bounds = bounds;
        this.entry = entry;
        this.previousOffset = previousOffset;
    }
}
