// Stand-in for a coroutine context (CoroutineContext) under one of its shrunk names: a set of
// elements indexed by key.
package unnamed;

public interface TaskContext {

    TaskContextElement get(ContextKey key);

    Object fold(Object initial, BinaryFunction operation);

    TaskContext minusKey(ContextKey key);

    // Elements of the given context replace ones with the same key; the interceptor stays outermost.
    default TaskContext plus(TaskContext context) {
        return context == EmptyTaskContext.INSTANCE ? this : (TaskContext) context.fold(this, new TaggedFunction((byte) 3));
    }
}
