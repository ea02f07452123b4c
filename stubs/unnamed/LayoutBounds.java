// Stand-in for a renamed Play services / Firebase internal (LayoutBounds); only the members the code calls.
package unnamed;

public class LayoutBounds {
    public Object maxEdge() {
        return null;
    }
    public Object minEdge() {
        return null;
    }
    public Object top() {
        return null;
    }
}
