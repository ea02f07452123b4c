// Stand-in for the renamed coroutine continuation (kotlin.coroutines.Continuation).
package unnamed;

public interface Continuation2 {
    TaskContext getContext();

    void resumeWith(Object result);
}
