/*
 * Non-empty node of a persistent left-leaning red-black tree used as a sorted map. put and delete
 * descend by comparator and rebuild the nodes along the path through replace and copyWithColor
 * instead of editing them. balance2 then repairs the shape on the way back up. Color 1 produces a
 * RedNode and any other color a ConcatNode. PurchaseManager.TWO takes the place of absent children
 * and is what delete and deleteMin return for a removed leaf.
 */
package unnamed;

import java.util.Comparator;

public abstract class TreeNode3 implements TreeNode2 {

    public final Object key;
    public final Object value;
    /**
     * Unlike right, left can be changed in place through setLeft.
     */
    public TreeNode2 left;
    public final TreeNode2 right;

    public TreeNode3(Object key, Object value, TreeNode2 left, TreeNode2 right) {
        this.key = key;
        this.value = value;
        // Null children become PurchaseManager.TWO, so the child fields are never null.
        this.left = left != null ? left : PurchaseManager.TWO;
        this.right = right != null ? right : PurchaseManager.TWO;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public TreeNode2 getLeft() {
        return this.left;
    }

    @Override
    public final TreeNode2 getRight() {
        return this.right;
    }

    /**
     * copy returns the left child, so left.copy() in delete, moveRedLeft and deleteMin reads the
     * left grandchild.
     */
    @Override
    public final TreeNode2 copy() {
        return this.left;
    }

    /**
     * replace treats a null key or value as "keep the current one", so putting an equal key with a
     * null value leaves the stored value unchanged.
     */
    @Override
    public final TreeNode2 put(Object key, Object value, Comparator comparator) {
        TreeNode3 treeNode3;
        int cmp = comparator.compare(key, this.key);
        if (cmp < 0) {
            treeNode3 = replace(null, null, this.left.put(key, value, comparator), null);
        } else if (cmp == 0) {
            treeNode3 = replace(key, value, null, null);
        } else {
            treeNode3 = replace(null, null, null, this.right.put(key, value, comparator));
        }
        return treeNode3.balance2();
    }

    public int getColor() {
        return 2;
    }

    @Override
    public final TreeNode2 delete(Object key, Comparator comparator) {
        TreeNode3 replace;
        TreeNode3 newProperty = this;
        if (comparator.compare(key, this.key) < 0) {
            // Before descending left, a red link is moved down when the left child and its left
            // child are both black, so the path being descended keeps a red link.
            if (!(this.left.isEmpty() || this.left.isRed() || ((TreeNode3) this.left).left.isRed())) {
                newProperty = moveRedLeft();
            }
            replace = newProperty.replace(null, null, newProperty.left.delete(key, comparator), null);
        } else {
            // A red left link is rotated right so the search can continue rightward. A black right
            // child with a black left child gets a color flip, followed by a rotation and a second
            // flip if that makes the left grandchild red.
            if (this.left.isRed()) {
                newProperty = rotateRight();
            }
            if (!(newProperty.right.isEmpty() || newProperty.right.isRed() || ((TreeNode3) newProperty.right).left.isRed())) {
                newProperty = newProperty.flipColors();
                if (newProperty.left.copy().isRed()) {
                    newProperty = newProperty.rotateRight().flipColors();
                }
            }
            // A matching node with a right subtree takes that subtree's minimum entry, which
            // deleteMin then removes. With no right subtree the node is dropped.
            if (comparator.compare(key, newProperty.key) == 0) {
                if (!newProperty.right.isEmpty()) {
                    TreeNode2 min = newProperty.right.getMin();
                    newProperty = newProperty.replace(min.getKey(), min.getValue(), null, ((TreeNode3) newProperty.right).deleteMin());
                } else {
                    return PurchaseManager.TWO;
                }
            }
            replace = newProperty.replace(null, null, null, newProperty.right.delete(key, comparator));
        }
        return replace.balance2();
    }

    /**
     * The walk is in order, so the visitor sees entries in ascending comparator order.
     */
    @Override
    public final void visit(EntryVisitor visitor) {
        this.left.visit(visitor);
        visitor.accept(this.key, this.value);
        this.right.visit(visitor);
    }

    public void setLeft(TreeNode3 newLeft) {
        this.left = newLeft;
    }

    public final TreeNode3 copyWithColor(int color, TreeNode2 newLeft, TreeNode2 newRight) {
        if (newLeft == null) {
            newLeft = this.left;
        }
        if (newRight == null) {
            newRight = this.right;
        }
        if (color == 1) {
            return new RedNode(this.key, this.value, newLeft, newRight);
        }
        return new ConcatNode(this.key, this.value, newLeft, newRight);
    }

    /**
     * Builds a ConcatNode here. Each null argument keeps this node's key, value or child.
     */
    public TreeNode3 replace(Object key, Object value, TreeNode2 newLeft, TreeNode2 newRight) {
        if (key == null) {
            key = this.key;
        }
        if (value == null) {
            value = this.value;
        }
        if (newLeft == null) {
            newLeft = this.left;
        }
        if (newRight == null) {
            newRight = this.right;
        }
        return new ConcatNode(key, value, newLeft, newRight);
    }

    public final TreeNode3 rotateRight() {
        // Right rotation: this node becomes a red right child holding the old left child's right
        // subtree, and the old left child takes this node's color.
        TreeNode3 newRight = copyWithColor(1, ((TreeNode3) this.left).right, null);
        return (TreeNode3) this.left.build(getColor(), null, newRight);
    }

    /**
     * Toggles this node and both children between colors 1 and 2, keeping their subtrees.
     */
    public final TreeNode3 flipColors() {
        return copyWithColor(isRed() ? 2 : 1, this.left.build(this.left.isRed() ? 2 : 1, null, null), this.right.build(this.right.isRed() ? 2 : 1, null, null));
    }

    /**
     * Flips colors. If the right child's left child is then red, it rotates right at the right
     * child and left at this node, then flips again.
     */
    public final TreeNode3 moveRedLeft() {
        TreeNode3 newRoot = flipColors();
        TreeNode2 right = newRoot.right;
        if (right.copy().isRed()) {
            TreeNode3 replaced = newRoot.replace(null, null, null, ((TreeNode3) right).rotateRight());
            // rotate left around the replaced node
            TreeNode2 newRight = replaced.right;
            TreeNode3 newLeft = replaced.copyWithColor(1, null, ((TreeNode3) newRight).left);
            newRoot = ((TreeNode3) newRight.build(replaced.getColor(), newLeft, null)).flipColors();
        }
        return newRoot;
    }

    public final TreeNode3 balance2() {
        TreeNode3 rotated = this;
        // Applies three repairs in order: rotate a red right link to the left, rotate right on two
        // reds in a row on the left, then flip a node whose two children are both red.
        if (this.right.isRed() && !this.left.isRed()) {
            rotated = (TreeNode3) this.right.build(getColor(), copyWithColor(1, null, ((TreeNode3) this.right).left), null);
        }
        if (rotated.left.isRed() && ((TreeNode3) rotated.left).left.isRed()) {
            rotated = rotated.rotateRight();
        }
        if (rotated.left.isRed() && rotated.right.isRed()) {
            return rotated.flipColors();
        }
        return rotated;
    }

    /**
     * Removes the leftmost entry; a node whose left child is empty is itself the minimum and
     * becomes TWO.
     */
    public final TreeNode2 deleteMin() {
        if (this.left.isEmpty()) {
            return PurchaseManager.TWO;
        }
        TreeNode3 newRoot = this;
        if (!this.left.isRed() && !this.left.copy().isRed()) {
            newRoot = moveRedLeft();
        }
        return newRoot.replace(null, null, ((TreeNode3) newRoot.left).deleteMin(), null).balance2();
    }

    @Override
    public final TreeNode2 build(int color, TreeNode3 newLeft, TreeNode3 newRight) {
        return copyWithColor(color, newLeft, newRight);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final TreeNode2 getMin() {
        if (this.left.isEmpty()) {
            return this;
        }
        return this.left.getMin();
    }

    /**
     * Despite its name, balance follows right children and returns the node with the largest key,
     * just as getMin follows left children to the smallest.
     */
    @Override
    public final TreeNode2 balance() {
        if (this.right.isEmpty()) {
            return this;
        }
        return this.right.balance();
    }
}
