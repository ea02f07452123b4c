// Stand-in for the renamed red node of the persistent red-black tree.
package unnamed;

public class RedNode extends TreeNode3 {
    public RedNode(Object key, Object value, TreeNode2 left, TreeNode2 right) {
        super(key, value, left, right);
    }

    @Override
    public int getColor() {
        return 1;
    }

    @Override
    public boolean isRed() {
        return true;
    }

    @Override
    public TreeNode2 getLeft() {
        return left;
    }

    @Override
    public int size() {
        return left.size() + 1 + right.size();
    }
}
