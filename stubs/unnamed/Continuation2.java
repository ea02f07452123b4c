// Stand-in for the renamed coroutine continuation (kotlin.coroutines.Continuation).
package unnamed;

public interface Continuation2 {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
