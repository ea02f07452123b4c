/*
 * Continuation for a DataStoreImpl suspend call: invokeSuspend stores the resumed value, sets the
 * top bit of label and runs owner.execute again with this continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final DataStoreImpl owner;

    public SuspendContinuation2(DataStoreImpl dataStore, ContinuationBase continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001
        // and the low bits stay readable.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
