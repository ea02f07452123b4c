/*
 * Continuation for SuspendOperation.execute. Resuming stores the result, sets the sign bit of
 * label (so 1 becomes 0x80000001), and re-enters execute with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends CoroutineContinuation {
    public CompletableDeferred collector;
    public Object result;
    public int label;
    public final SuspendOperation owner;

    public SuspendContinuation(SuspendOperation operation, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
