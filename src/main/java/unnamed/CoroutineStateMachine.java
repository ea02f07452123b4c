/*
 * Holds the resumable state of one suspending call to SuspendingTask.execute. Its fields keep
 * values across suspension points. invokeSuspend stores the resumed result and re-enters the body
 * with this object as its continuation.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationBase {
    public final SuspendingTask body;
    public long timeoutMs;
    public Object result;
    public ValueHolder holder;
    public Function function;
    public IntHolder counter;
    public Job job;
    public String label;
    public AutoCloseable closeable;
    public ResourceHandle resource;
    public int stateBits;

    public CoroutineStateMachine(final SuspendingTask body, final ContinuationBase referrerContinuation) {
        super(referrerContinuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the highest bit of stateBits before the body is re-entered with this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.body.execute(null, null, null, null, this);
    }
}
