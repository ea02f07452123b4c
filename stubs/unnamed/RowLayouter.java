// Stand-in for a renamed Play services / Firebase internal (RowLayouter); only the members the code calls.
package unnamed;

public class RowLayouter {
    public LayoutBounds bounds;
    public Object edge;
    public Object offset;
    public Object rowSize;
}
