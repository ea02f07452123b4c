/*
 * Holds the locals of a suspending call between suspensions; on resume it stores the result, sets
 * the top bit of state, and re-enters SuspendFunctions.invoke with itself.
 */
package unnamed;

public final class InvokeSuspendContinuation extends CoroutineContinuation {
    public Object result;
    public SuspendOwner owner;
    public ValueCollector collector;
    public ValueSource source;
    public boolean flag;
    public int state;

    public InvokeSuspendContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        return SuspendFunctions.invoke(null, null, false, this);
    }
}
