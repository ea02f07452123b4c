/*
 * Continuation that, when resumed, stores the result, sets the sign bit of suspendFlags, and
 * re-enters owner.execute with a null first argument and itself.
 */
package unnamed;

public final class SuspendRestartContinuation extends CoroutineContinuation {
    public Object result;
    public final SuspendFunction owner;
    public ContinuationState label;
    public int suspendFlags;

    public SuspendRestartContinuation(SuspendFunction function, Continuation2 completion) {
        super(completion);
        this.owner = function;
    }

    @Override // unnamed.CoroutineContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
