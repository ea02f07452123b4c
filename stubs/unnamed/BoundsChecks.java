// Another shrunk name of the collection library's Preconditions (Preconditions4): checks that [start, end) lies in an
// array of the size.
package unnamed;

public class BoundsChecks {
    public static void checkRange(int start, int end, int size) {
        Preconditions4.checkPositionIndexes(start, end, size);
    }
}
