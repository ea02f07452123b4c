/*
 * Node with a position, label and attributes, seven fixed child slots and a map of named children
 * that describe walks. The no-argument constructor makes an empty node with position -1, an empty
 * label and its own GamePackage. The full constructor fills all seven slots with such empty nodes,
 * so that nesting stops one level down.
 */
package unnamed;

public final class TreeNode {
    public int position;
    public String label;
    public TreeNode firstChild;
    public TreeNode secondChild;
    public TreeNode thirdChild;
    public TreeNode fourthChild;
    public TreeNode fifthChild;
    public TreeNode sixthChild;
    public TreeNode seventhChild;
    public final GamePackage attributes;
    public boolean terminal;
    public boolean marked;
    // A node of a sync tree: its value and its children by name.
    public Object value;
    public final java.util.HashMap children = new java.util.HashMap();

    public TreeNode() {
        this.position = -1;
        this.label = "";
        this.attributes = new GamePackage();
    }

    public TreeNode(int position, String label, GamePackage attributes,
            boolean terminal, boolean marked) {
        this.position = position;
        this.label = label;
        this.firstChild = new TreeNode();
        this.secondChild = new TreeNode();
        this.thirdChild = new TreeNode();
        this.fourthChild = new TreeNode();
        this.fifthChild = new TreeNode();
        this.sixthChild = new TreeNode();
        this.seventhChild = new TreeNode();
        this.attributes = attributes;
        this.terminal = terminal;
        this.marked = marked;
    }

    // The value and the children, one per line, each level indented once more by prefix.
    public String describe(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append("<value>: ").append(value).append('\n');
        for (Object e : children.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) e;
            sb.append(prefix).append(entry.getKey()).append(":\n");
            // Each map value must be a TreeNode, and HashMap order lets siblings print in any
            // order; value 5 with child a holding 7 and an empty prefix gives "<value>:
            // 5\na:\n\t<value>: 7\n".
            sb.append(((TreeNode) entry.getValue()).describe(prefix + "\t"));
        }
        return sb.toString();
    }
}
