// Stand-in for the renamed helpers of the coroutine library's context elements (the default get, minusKey and plus
// of CoroutineContext.Element, outlined by the shrinker).
package unnamed;

public final class JsonTypeAdapters {
    // An element holds only itself: it answers its own key.
    public static TaskContextElement getElement(TaskContextElement element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    public static TaskContext removeKey(TaskContextElement element, ContextKey key) {
        return element.getKey() == key ? EmptyTaskContext.INSTANCE : element;
    }

    // Elements of the added context replace ones with the same key (as TaskContext.plus).
    public static TaskContext combine(TaskContextElement element, TaskContext context) {
        return context == EmptyTaskContext.INSTANCE ? element : (TaskContext) context.fold(element, new TaggedFunction((byte) 3));
    }
}
