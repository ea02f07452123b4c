/*
 * A BaseKeyNode that also keeps a parent node, which getParent returns as its KeyNodeParent.
 */
package unnamed;

public final class DerivedKeyNode extends BaseKeyNode {
    public final BaseKeyNode parent;

    public DerivedKeyNode(Object obj, int i, BaseKeyNode parent) {
        super(obj, i);
        this.parent = parent;
    }

    @Override // unnamed.BaseKeyNode
    public final KeyNodeParent getParent() {
        return this.parent;
    }
}
