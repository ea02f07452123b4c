/*
 * Records a suspended call's state for its owning state machine; resuming stores the incoming
 * result, marks suspendFlags and re-enters the owner's execute with this same continuation.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationBase {
    public int state;
    public final StateMachine owner;

    public AutoCloseable resource;

    public Object result;
    public int suspendFlags;

    public CoroutineContinuation2(StateMachine stateMachine, ContinuationBase continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while leaving the other flag bits as they are.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.execute(0, this);
    }
}
