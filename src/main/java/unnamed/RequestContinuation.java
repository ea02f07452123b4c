/*
 * Suspend-function continuation for CredentialRequester.request. It stores the resumed value and
 * re-enters request with null arguments and itself.
 */
package unnamed;

public final class RequestContinuation extends ContinuationBase {
    public CredentialCallback callback;
    public final CredentialRequester delegate;
    public int label;
    public Object result;

    public RequestContinuation(CredentialRequester delegate, ContinuationBase completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells request that it is being resumed rather than called
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.request(null, null, null, null, null, this);
    }
}
