/*
 * Immutable set of exactly one element. Size is always 1, contains and hashCode delegate to the
 * element, and both iteration and the list view return a new SingletonIterator over it. toString
 * wraps the element in brackets.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableCollectionBase {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        super((byte) 6);
        this.element = element;
    }

    @Override
    public final UnmodifiableListIterator asList() {
        return new SingletonIterator(element);
    }

    @Override
    public final boolean contains(Object obj) {
        // Calls equals on the stored element, so contains(null) is false when the element is
        // non-null.
        return element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return AnalyticsLogger.join("[", element.toString(), "]");
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // The array must have length at least 1; the single element goes to index 0 and the return
        // value counts it.
        array[0] = element;
        return 1;
    }
}
