/*
 * Serializable comparator that forwards compare, hashCode and toString to a wrapped
 * EntryComparator, so it can be used wherever an AbstractComparator is expected.
 */
package unnamed;

import java.io.Serializable;

public final class ComparatorWrapper2 extends AbstractComparator implements Serializable {
    public final EntryComparator comparator;

    public ComparatorWrapper2(EntryComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        return comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ComparatorWrapper2) {
            ComparatorWrapper2 that = (ComparatorWrapper2) object;
            // Equality is identity of the wrapped comparator, so two wrappers around the same
            // instance are equal and share its hash.
            return this.comparator == that.comparator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
