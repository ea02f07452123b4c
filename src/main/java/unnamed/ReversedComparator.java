/*
 * Wraps a comparator and reverses its order by swapping the arguments passed to it. Reversing
 * again returns the wrapped comparator instead of nesting another wrapper. Equality follows the
 * wrapped comparator, and the hash is its hash negated.
 */
package unnamed;

import java.io.Serializable;

public final class ReversedComparator extends AbstractComparator implements Serializable {
    public final AbstractComparator comparator;

    public ReversedComparator(AbstractComparator forward) {
        super(0);
        comparator = forward;
    }

    @Override
    public final AbstractComparator toDescending() {
        return comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return comparator.compare(b, a);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof ReversedComparator) {
            ReversedComparator that = (ReversedComparator) other;
            return this.comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator + ".reverse()";
    }
}
