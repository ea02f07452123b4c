/*
 * Base for a context element that is its own single-entry context under a fixed key. fold applies
 * the operation once to the initial value and this element, while lookup, removal and combining
 * delegate to JsonTypeAdapters helpers with this element as the receiver.
 */
package unnamed;

public abstract class ContextElement implements TaskContextElement {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override  // unnamed.TaskContextElement
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override  // unnamed.TaskContextElement
    public TaskContextElement get(ContextKey otherKey) {
        return JsonTypeAdapters.getElement(this, otherKey);
    }

    @Override  // unnamed.TaskContextElement
    public final ContextKey getKey() {
        return this.key;
    }

    @Override  // unnamed.TaskContextElement
    public TaskContext minusKey(ContextKey otherKey) {
        return JsonTypeAdapters.removeKey(this, otherKey);
    }

    @Override  // unnamed.TaskContext
    public final TaskContext plus(TaskContext context) {
        return JsonTypeAdapters.combine(this, context);
    }
}
