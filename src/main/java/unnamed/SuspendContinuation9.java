/*
 * A continuation that keeps the resumed result and a label for its owning SuspendTask.
 */
package unnamed;

public final class SuspendContinuation9 extends CoroutineContinuation {
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendContinuation9(SuspendTask task, Continuation2 continuation) {
        super(continuation);
        this.owner = task;
    }

    /**
     * Stores the result, sets the top bit of label, and re-enters owner.execute with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
