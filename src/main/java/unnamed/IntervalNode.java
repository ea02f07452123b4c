/*
 * A node for a closed range from low to high, with a link to a next node and a map of children.
 */
package unnamed;

import java.util.HashMap;

public final class IntervalNode {
    public int low;
    public final int high;
    public IntervalNode next;
    public final HashMap children = new HashMap(0);

    public IntervalNode(int low, int high) {
        // Equal bounds are allowed, so a range may hold a single value.
        if (low > high) {
            Preconditions.fail();
            throw null;
        }
        this.low = low;
        this.high = high;
        this.next = null;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        int length = String.valueOf(identityHashCode).length();
        // The capacity is the number of digits in the identity hash plus the four characters of
        // "Node".
        StringBuilder builder = new StringBuilder(length + 4);
        return ChallengeKeyBuilder.appendTypedHash(identityHashCode, "Node", builder);
    }
}
