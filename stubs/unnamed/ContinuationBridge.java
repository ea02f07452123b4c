// Bridges a Kotlin continuation to the renamed coroutine continuation (Continuation2) that the shrunk flow code takes:
// resuming it resumes the Kotlin one.
package unnamed;

public final class ContinuationBridge implements Continuation2 {
    public final kotlin.coroutines.Continuation<Object> continuation;

    public ContinuationBridge(kotlin.coroutines.Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public TaskContext getContext() {
        return EmptyTaskContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
