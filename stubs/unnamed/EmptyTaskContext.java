// Stand-in for the empty coroutine context.
package unnamed;

/**
 * Its hash code is the identity one here, while Kotlin's EmptyCoroutineContext gives 0.
 */
public final class EmptyTaskContext implements TaskContext {

    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

    private EmptyTaskContext() {
    }

    @Override
    public TaskContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public TaskContext plus(TaskContext context) {
        return context;
    }

    @Override
    public TaskContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
