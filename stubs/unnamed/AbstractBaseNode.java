// Stand-in for the renamed library class AbstractBaseNode (a base that holds the arity its subclasses pass), with the members that its callers use.
package unnamed;

public class AbstractBaseNode {
    public final int arity;

    public AbstractBaseNode() {
        this(0);
    }

    public AbstractBaseNode(int arity) {
        this.arity = arity;
    }
}
