// Stand-in for the coroutine library's CoroutineScope (renamed BaseContext): the coroutine context its work runs in.
package unnamed;

public class BaseContext {
    public final TaskContext context;

    public BaseContext(TaskContext context) {
        this.context = context;
    }
}
