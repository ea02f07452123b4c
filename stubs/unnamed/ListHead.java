// Stand-in for the coroutine library's lock-free list head (renamed): the head of a job's handler list, which is
// never removed from a list (isCancelled, the node's removed state, is false).
package unnamed;

public class ListHead {
    public boolean isCancelled() {
        return false;
    }
}
