package unnamed;

import java.util.Comparator;

/**
 * Node contract for a red-black style ordered tree: put and delete take a Comparator and return a
 * node, alongside color, size, min and child access and a visitor walk.
 */
public interface TreeNode2 extends LLRBNode {
    TreeNode2 balance();

    TreeNode2 put(Object key, Object value, Comparator comparator);

    Object getKey();

    Object getValue();

    boolean isEmpty();

    TreeNode2 delete(Object key, Comparator comparator);

    TreeNode2 build(int color, TreeNode3 left, TreeNode3 right);

    void visit(EntryVisitor visitor);

    boolean isRed();

    int size();

    TreeNode2 copy();

    TreeNode2 getLeft();

    TreeNode2 getRight();

    TreeNode2 getMin();
}
