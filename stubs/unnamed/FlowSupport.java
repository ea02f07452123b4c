// Stand-in for the coroutine library's re-entry into a flow's collect (renamed FlowSupport): a collect continuation
// that resumes goes back into the collect of the flow that made it.
package unnamed;

public final class FlowSupport {
    private FlowSupport() {
    }

    public static Object collect(Transformer3 collector, CollectContinuation continuation) {
        return continuation.owner.collect(collector, continuation);
    }
}
