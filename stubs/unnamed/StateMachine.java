// Stand-in for the renamed owners of compiled suspend functions whose continuations resume them (each entry point
// runs the function's state machine again with its continuation); value is the state a waiter holds.
package unnamed;

public abstract class StateMachine {
    public Object value;

    public abstract Object execute(long delay, SuspendContinuationState continuation);

    public abstract Object process(Object a, int b, Object c, SuspendingContinuation continuation);

    public abstract Object execute(int a, CoroutineContinuation2 continuation);

    public abstract Object execute(int a, long b, Object c, SuspendStateMachine continuation, Object d, boolean e);
}
