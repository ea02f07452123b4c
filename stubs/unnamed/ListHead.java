// Stand-in for the coroutine library's list head of a job's completion handlers; the head itself is never taken
// out of its list.
package unnamed;

public class ListHead {
    public boolean isCancelled() {
        return false;
    }
}
