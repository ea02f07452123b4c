/*
 * Continuation for SuspendFunction2.execute. On resume it stores the result, sets the highest bit
 * of label and re-enters execute with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends CoroutineContinuation {
    public String key;
    public SuspendResource resource;
    public Object result;
    public int label;
    public final SuspendFunction2 owner;

    public SuspendContinuation4(SuspendFunction2 suspendFunction2, CoroutineContinuation token2) {
        super(token2);
        this.owner = suspendFunction2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with MIN_VALUE sets only the sign bit, so the lower bits of label are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
