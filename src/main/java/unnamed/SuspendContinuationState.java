/*
 * Continuation frame for StateMachine.execute: invokeSuspend stores the resumed result, sets
 * label's sign bit, then re-enters execute with 0 and this frame.
 */
package unnamed;

public final class SuspendContinuationState extends CoroutineContinuation {
    public final StateMachine this$0;
    public AutoCloseable savedResource;
    public int savedIndex;
    public Object result;
    public int label;

    public SuspendContinuationState(StateMachine stateMachine, CoroutineContinuation completion) {
        super(completion);
        this.this$0 = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(0L, this);
    }
}
