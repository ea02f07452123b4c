// Stand-in for the flow (chips) layout manager's layouter of one row (its AbstractLayouter) under its shrunk name: the
// row's span inside its bounds, the number of items placed in the row, and the canvas whose edges rows keep to.
package unnamed;

public class SourceRequest {
    // Items placed in the current row.
    public int rowSize;
    // The list's usable area: rows are laid out between its left and right (top and bottom) edges.
    public BoundsProvider canvas;
    // The request's span (offset and length, or start and end) inside its bounds, and how many items it holds.
    public int offset;
    public int length;
    public int start;
    public int end;
    public int itemCount;
    public Bounds bounds = new Bounds();
    // As a request that reads through a list of items: the index reached and the items.
    public int position;
    public java.util.List source = new java.util.ArrayList();

    /** The area a request must stay in: its start and end, its top edge and its far limit. */
    public static class Bounds {
        public int start;
        public int end;
        public int top;
        public int limit;

        public int start() {
            return start;
        }

        public int end() {
            return end;
        }

        public int topEdge() {
            return top;
        }

        public int limit() {
            return limit;
        }
    }
}
