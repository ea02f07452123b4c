/*
 * Hands every accepted value to a single RequestPipeline; kind 1 also stores the request in the
 * pipeline's pending holder.
 */
package unnamed;

/**
 * Routes a value to the pipeline by kind. Kinds 0 and 1 expect a ProcessingRequest, and any other kind expects a
 * PipelineInput.
 */
public final class RequestConsumer implements ValueConsumer {
    public final RequestPipeline target;
    public final byte kind;

    public RequestConsumer(RequestPipeline value, byte i) {
        this.kind = i;
        this.target = value;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                target.onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                ProcessingRequest request = (ProcessingRequest) obj;
                target.onRequestAvailable(request);
                // The request reaches the pipeline before the pending slot is checked. The slot
                // must then be empty, and it takes this request, so a second kind 1 call before
                // the slot is cleared fails the check.
                ActionHolder2 actionHolderPair = (ActionHolder2) target.pendingHolder;
                Preconditions2.checkState("Pending request should be null", actionHolderPair.secondary == null);
                actionHolderPair.secondary = request;
                return;
            default:
                target.onInputAvailable((PipelineInput) obj);
                return;
        }
    }
}
