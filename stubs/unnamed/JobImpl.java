// Stand-in for the coroutine library's job: its state (a final result once it has completed).
package unnamed;

public abstract class JobImpl {
    public abstract Object getState();
}
