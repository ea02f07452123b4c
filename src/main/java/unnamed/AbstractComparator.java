/*
 * Base comparator whose toDescending wraps it in a ReversedComparator; both constructors do
 * nothing.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator {
    public AbstractComparator() {}

    public AbstractComparator toDescending() {
        return new ReversedComparator(this);
    }

    public AbstractComparator(int unused) {}
}
