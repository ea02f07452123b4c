/*
 * Continuation for a suspending StateMachine.process call. On resume it stores the incoming
 * result, sets the top bit of suspendFlags, and calls owner.process again with nulls, zero and
 * itself.
 */
package unnamed;

import java.util.List;

public final class SuspendingContinuation extends CoroutineContinuation {

    public CursorState cursor;

    public Object result;

    public int suspendFlags;

    public StateMachine state;

    public int index;

    public List items;

    public final StateMachine owner;

    public SuspendingContinuation(StateMachine stateMachine, CoroutineContinuation completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object i) {
        this.result = i;
        // 0x80000000 is the int sign bit; ORing it in keeps any other flag bits already set.
        this.suspendFlags |= 0x80000000;
        return this.owner.process(null, 0, null, this);
    }
}
