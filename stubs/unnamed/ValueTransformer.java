// Stand-in for the coroutine library's flow collector under a shrunk name: takes each value, may suspend.
package unnamed;

public interface ValueTransformer {
    Object transform(Object value, SuspendContinuation continuation);
}
