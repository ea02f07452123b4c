/*
 * Resumption state for a suspending LockAcquirer.acquire call. On resume it stores the result and
 * sets the sign bit of label to mark a resumed call, then re-enters acquire with itself.
 */
package unnamed;

public final class SuspendCall extends CoroutineContinuation {
    public SuspendState state;
    public final LockAcquirer acquirer;

    public Object result;

    public int label;

    public SuspendCall(LockAcquirer lockAcquirer, Continuation2 continuation2) {
        super(continuation2);
        this.acquirer = lockAcquirer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.acquirer.acquire(this);
    }
}
