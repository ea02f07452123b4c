package unnamed;

/**
 * Container of Request2 nodes with insert, remove, contains, attach and detach operations and
 * access to a root container.
 */
public interface NodeContainer {
    boolean isEmpty();

    boolean removeNode(Request2 node);

    boolean containsNode(Request2 node);

    boolean insertNode(Request2 node);

    void attachNode(Request2 node);

    NodeContainer getRoot();

    void detachNode(Request2 node);
}
