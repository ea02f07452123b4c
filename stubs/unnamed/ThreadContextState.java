// Stand-in for the renamed coroutine thread-context state: the elements of a context and the values they replaced.
package unnamed;

public class ThreadContextState {
    public final TaskContext context;
    public final Object[] values;
    public final ContextElement[] elements;
    public int index;

    public ThreadContextState(int n, TaskContext context) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ContextElement[n];
    }
}
