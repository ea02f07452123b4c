/*
 * Continuation for SuspendFunction.execute: resuming stores the delivered value in lastResult,
 * sets the sign bit of label and calls execute again with this continuation.
 */
package unnamed;

public final class ContinuationImpl2 extends CoroutineContinuation {

    public Object lastResult;

    public int label;

    public final SuspendFunction owner;

    public Object result;

    public ContinuationImpl2(SuspendFunction uu, CoroutineContinuation hb) {
        super(hb);
        this.owner = uu;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
