// Stand-in for the Kotlin standard library's hash capacity helper (mapCapacity) under its shrunk name.
package unnamed;

public class CollectionSizing {
    // A capacity that holds count entries at the default load factor of 0.75 without resizing.
    public static int capacityFor(int count) {
        if (count < 3) {
            return count + 1;
        }
        return count < (1 << 30) ? (int) (count / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
