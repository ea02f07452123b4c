package unnamed;

/**
 * Holds g36 nodes. getRoot returns a container of this same type.
 */
public interface NodeContainer {
    boolean isEmpty();

    boolean removeNode(g36 node);

    boolean containsNode(g36 node);

    boolean insertNode(g36 node);

    void attachNode(g36 node);

    NodeContainer getRoot();

    void detachNode(g36 node);
}
