// Stand-in for a flow (chips) layout manager's row arithmetic.
package unnamed;

public class LayoutMath {
    // Room left in the row: from the edge reached so far to the far edge of the bounds.
    public static int freeSpace(RowLayouter layouter) {
        return Math.max(0, layouter.bounds.maxEdge() - layouter.edge);
    }

    // The same for a request: from its end to the limit of its bounds.
    public static int freeSpace(SourceRequest request) {
        return Math.max(0, request.bounds.limit() - request.end);
    }
}
