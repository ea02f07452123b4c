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
    public final PurchaseInfo4 attributes;
    public boolean terminal;
    public boolean marked;

    /**
     * Empty node: position -1, empty label, all seven children null.
     */
    public TreeNode() {
        this.position = -1;
        this.label = "";
        this.attributes = new PurchaseInfo4();
    }

    /**
     * Each child is set to a fresh empty node, so this node's children are never null here. The
     * children's own children are null.
     */
    public TreeNode(int position, String label, PurchaseInfo4 attributes,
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
}
