/*
 * Continuation for SuspendFunctions.collect: resuming stores the value in result, sets the sign
 * bit of label and calls collect again with two nulls and this continuation.
 */
package unnamed;

public final class SuspendState extends CoroutineContinuation {
    public Completion flow;

    public Object result;

    public int label;

    public SuspendState(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.collect(null, null, this);
    }
}
