package unnamed;

/**
 * Plain holder. prev and next link to LinkedNode nodes, and nothing here keeps them consistent.
 */
public final class QueueNode {
    public long creationTime;
    public long lastAccessTime;
    public long expiryTime;
    public LinkedNode prev;
    public int size;
    public LinkedNode next;
    public Object value;
}
