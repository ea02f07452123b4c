// Stand-in for the text library's inclusive range of comparable values, ordered naturally; the
// bounds may be given in either order.
package unnamed;

import java.util.Comparator;

public final class Range {
    public final Comparator comparator;
    public final Comparable min;
    public final Comparable max;

    public Range(Comparable a, Comparable b) {
        if (a == null || b == null) {
            throw new NullPointerException("Elements in a range must not be null: element1=" + a + ", element2=" + b);
        }
        this.comparator = Comparator.naturalOrder();
        if (comparator.compare(a, b) < 1) {
            this.min = a;
            this.max = b;
        } else {
            this.min = b;
            this.max = a;
        }
    }

    public final boolean contains(Comparable element) {
        return element != null && comparator.compare(element, min) > -1 && comparator.compare(element, max) < 1;
    }

    @Override
    public String toString() {
        return "[" + min + ".." + max + "]";
    }
}
