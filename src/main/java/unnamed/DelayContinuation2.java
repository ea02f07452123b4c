/*
 * Continuation for a suspended delay: on resumption it stores the result, sets the top bit of
 * suspendState and passes itself back into ConscryptProvider.delay.
 */
package unnamed;

public final class DelayContinuation2 extends ContinuationBase {
    public CredentialCallback delayer;
    public Object result;
    public int suspendState;

    public DelayContinuation2(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return ConscryptProvider.delay(0L, null, this);
    }
}
