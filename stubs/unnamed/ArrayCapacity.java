// Stand-in for the collection library's builder growth rule (renamed): the next array size for at least minCapacity
// elements, growing by half again each time.
package unnamed;

public final class ArrayCapacity {
    private ArrayCapacity() {
    }

    public static int k(int oldCapacity, int minCapacity) {
        int grown = oldCapacity + (oldCapacity >> 1) + 1;
        if (grown < minCapacity) {
            grown = minCapacity;
        }
        return grown < 0 ? Integer.MAX_VALUE : grown;
    }
}
