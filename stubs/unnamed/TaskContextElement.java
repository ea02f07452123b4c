// Stand-in for a coroutine context element: a context holding only itself, under its key.
package unnamed;

public interface TaskContextElement extends TaskContext {

    ContextKey getKey();

    @Override
    default TaskContextElement get(ContextKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default TaskContext minusKey(ContextKey key) {
        return getKey() == key ? EmptyTaskContext.INSTANCE : this;
    }
}
