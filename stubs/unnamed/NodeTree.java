// Stand-in for a renamed library class that ActionHolder2 uses.
package unnamed;

public class NodeTree {
    public Object value;

    public Object children;
}
