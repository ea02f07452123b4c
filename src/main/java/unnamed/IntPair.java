/*
 * Immutable serializable pair of two ints. It keeps Object's identity equals and hashCode.
 */
package unnamed;

import java.io.Serializable;

public final class IntPair implements Serializable {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
