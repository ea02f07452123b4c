// Stand-in for a renamed Play services / Firebase internal (ShapeResult); only the members the code calls.
package unnamed;

public class ShapeResult {
    public Object bottomEdge;
    public Object bottomLeftCorner;
    public Object bottomLeftSize;
    public Object bottomRightCorner;
    public Object bottomRightSize;
    public Object leftEdge;
    public Object rightEdge;
    public Object topLeftCorner;
    public Object topLeftEdge;
    public Object topLeftSize;
    public Object topRightCorner;
    public Object topRightSize;
    public int arg0;

    public ShapeResult(int arg0) {
        this.arg0 = arg0;
    }
}
