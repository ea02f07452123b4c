// Stand-in for a coroutine context of several elements: one element in front of the rest (left).
package unnamed;

public final class CombinedTaskContext implements TaskContext {

    public final TaskContextElement element;
    public final TaskContext left;

    public CombinedTaskContext(TaskContextElement element, TaskContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public TaskContextElement get(ContextKey key) {
        TaskContext current = this;
        while (true) {
            CombinedTaskContext combined = (CombinedTaskContext) current;
            TaskContextElement found = combined.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(combined.left instanceof CombinedTaskContext)) {
                return combined.left.get(key);
            }
            current = combined.left;
        }
    }

    // Folds from the innermost element out.
    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public TaskContext minusKey(ContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        TaskContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyTaskContext.INSTANCE ? element : new CombinedTaskContext(element, newLeft);
    }

    /**
     * Equality here needs the same elements in the same nesting order, while Kotlin's
     * CombinedContext compares sizes and membership, so the order does not matter there.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedTaskContext)) {
            return false;
        }
        CombinedTaskContext that = (CombinedTaskContext) other;
        return element.equals(that.element) && left.equals(that.left);
    }

    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + fold("", new TaggedFunction((byte) 2)) + "]";
    }
}
