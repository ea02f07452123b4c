/*
 * Immutable start, end and reversed flag; EMPTY is the range from 0 to 0, not reversed.
 */
package unnamed;

public final class Range2 {
    public static final Range2 EMPTY = new Range2(0, 0, false);


    public final int start;
    public final int end;
    public final boolean reversed;

    public Range2(int start, int end, boolean reversed) {
        this.reversed = reversed;
        this.start = start;
        this.end = end;
    }
}
