/*
 * Defines a tree node that always reports black and computes its subtree size once on the first
 * size() call. After that, setLeft only logs a warning, so the cached count stays correct.
 */
package unnamed;

public final class ConcatNode extends TreeNode3 {
    public int cachedSize = -1;

    public ConcatNode(Object key, Object value, TreeNode2 left, TreeNode2 right) {
        super(key, value, left, right);
    }

    @Override
    public final boolean isRed() { return false; }

    @Override
    public final int size() {
        if (cachedSize == -1) {
            cachedSize = 1 + left.size() + right.size();
        }
        return cachedSize;
    }

    @Override
    public final void setLeft(TreeNode3 left) {
        if (cachedSize == -1) {
            this.left = left;
        } else {
            Logger2.warn("Can't set left after using size");
        }
    }
}
