package unnamed;

/**
 * Plain holder. prev and next link to ta5 nodes, and nothing here keeps them consistent.
 */
public final class QueueNode {
    public long creationTime;
    public long lastAccessTime;
    public long expiryTime;
    public ta5 prev;
    public int size;
    public ta5 next;
    public Object value;
}
