// Stand-in for a flow (chips) layout manager's row layouter: the row being filled, its item count and the edge
// reached so far, inside the bounds of the list.
package unnamed;

public class RowLayouter {
    public LayoutBounds bounds;
    // The far edge of the last placed item, and the edge where the row started.
    public int edge;
    public int offset;
    // Items in the current row.
    public int rowSize;

    public RowLayouter(LayoutBounds bounds) {
        this.bounds = bounds;
    }
}
