/*
 * A continuation that carries the state of a suspended call to CoroutineScope.process between
 * resumptions.
 */
package unnamed;

public final class SuspendContinuation7 extends CoroutineContinuation {
    public final CoroutineScope owner;
    public Object result;
    public int label;
    public ContinuationState2 state;
    public boolean started;
    public SuspendContinuation7(CoroutineScope coroutineScope, Continuation2 continuation) {
        super(continuation);
        this.owner = coroutineScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters owner.process with this continuation so it can
        // pick up the stored result.
        this.label |= 0x80000000;
        return this.owner.process(false, this);
    }
}
