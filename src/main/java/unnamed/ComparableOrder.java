/*
 * Comparator over Comparable objects in natural or reverse order, chosen by a mode byte, with two
 * shared instances that reversed() swaps between.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder NATURAL = new ComparableOrder((byte) 0);
    public static final ComparableOrder REVERSE = new ComparableOrder((byte) 1);
    public final byte mode;

    public ComparableOrder(byte mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                Comparable c1 = (Comparable) o1;
                Comparable c2 = (Comparable) o2;
                // getClass throws NullPointerException for a null argument, so nulls are rejected
                // rather than compared.
                c1.getClass();
                c2.getClass();
                return c1.compareTo(c2);
            default:
                // Any mode other than 0 swaps the arguments, so REVERSE.compare(1, 2) is positive.
                Comparable c2a = (Comparable) o1;
                Comparable c1a = (Comparable) o2;
                c2a.getClass();
                c1a.getClass();
                return c1a.compareTo(c2a);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (mode) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }
}
