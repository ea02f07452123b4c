package unnamed;

public final class TimedEntry2 implements Comparable {

    public Entry sourceRef;

    public Entry targetRef;

    public Callback2 metadata;

    public ExamListener payload;

    public ChildKey owner;

    public EntryListener listener;

    /**
     * Sort key used by compareTo.
     */
    public long timestamp;

    public long totalBytes;

    public int retryCount;

    public Entry parentRef;

    public int priority;
    // A running transaction: its path and handler, state, retries, order, abort error, the value
    // it started from, the value it produced and that value resolved, and the id of its write.
    public PathKey path;
    public ExamListener handler;
    public int status;
    public int retries;
    public long order;
    public Object abortError;
    public RangeValue inputNode;
    public RangeValue outputNode;
    public RangeValue resolvedNode;
    public long writeId;

    /**
     * Orders by timestamp only, so entries with equal timestamps compare as 0 whatever their other
     * fields hold. A non-TimedEntry2 argument throws ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        TimedEntry2 rhs = (TimedEntry2) o;
        if (timestamp < rhs.timestamp) {
            return -1;
        }
        if (timestamp == rhs.timestamp) {
            return 0;
        }
        return 1;
    }
}
