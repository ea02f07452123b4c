package unnamed;

/**
 * A node that has children.
 */
public interface ParentNode extends ValueConverter {

    /**
     * Returns the children that are enclosed in this node.
     */
    ValueConverter[] getChildren();

}
