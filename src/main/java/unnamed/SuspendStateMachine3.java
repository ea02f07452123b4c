/*
 * Holds continuation state for a suspend call, keeping its collector, request and label across
 * suspension. When resumed, it stores the result and re-enters ela.b with itself.
 */
package unnamed;

public final class SuspendStateMachine3 extends CoroutineContinuation {

    public Completion collector;
    public RequestHolder requestHolder;
    public Object result;
    public int label;

    public SuspendStateMachine3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // high bit marks a resumed call
        this.label = i | Integer.MIN_VALUE;
        return ela.b(null, this);
    }
}
