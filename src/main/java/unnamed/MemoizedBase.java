/*
 * Base with a protected int for subclasses and an abstract size method taking a MessageAdapter.
 */
package unnamed;

public abstract class MemoizedBase {
    protected int memoizedHashCode;

    public abstract int computeSerializedSize(MessageAdapter vrpSessionBridge);
}
