/*
 * Continuation frame that keeps StateMachine.execute's locals across suspensions. invokeSuspend
 * records the resumed result, marks labels and re-enters execute with this frame as its
 * continuation.
 */
package unnamed;

import java.util.List;

public final class SuspendStateMachine extends CoroutineContinuation {
    public boolean cancelled;
    public boolean finished;
    public int cancelledIndex;
    public AutoCloseable closeable;
    public StateMachine driver;
    public long endMark;
    public final StateMachine machine;
    public int labels;
    public List queue;
    public Object result;
    public Storage stages;
    public Storage tempStages;

    public SuspendStateMachine(StateMachine stateMachine, CoroutineContinuation continuation) {
        super(continuation);
        this.machine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labels marks the frame as resumed, so execute can tell it came
        // back through invokeSuspend and not from a fresh call.
        this.labels |= Integer.MIN_VALUE;
        return this.machine.execute(0, 0L, null, this, null, false);
    }
}
