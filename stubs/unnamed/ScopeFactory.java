// Stand-in for the coroutine library's CoroutineScope(context) factory (renamed ScopeFactory): a scope over the context.
package unnamed;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static BaseContext create(TaskContext context) {
        return new BaseContext(context);
    }
}
