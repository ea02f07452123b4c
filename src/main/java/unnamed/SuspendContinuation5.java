/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label while keeping its
 * low bits, and re-enters owner.execute with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends CoroutineContinuation {
    public int label;
    public Object result;
    public final SuspendOwner owner;

    public SuspendContinuation5(SuspendOwner suspendOwner, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
