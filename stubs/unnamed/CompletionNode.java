// Stand-in for the coroutine library's completion handler node of a job, under the shrunk names its subclasses
// override: whether it runs when the job starts cancelling, and what it does when the job ends (a node that
// overrides none of them does nothing).
package unnamed;

public abstract class CompletionNode {
    public boolean isCancelHandler() {
        return false;
    }

    public boolean isCancellable() {
        return false;
    }

    public boolean shouldNotify() {
        return false;
    }

    public void onFailure(Throwable cause) {
    }

    public void onCancelled(Throwable cause) {
    }
}
