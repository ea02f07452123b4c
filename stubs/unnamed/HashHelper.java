// Stand-in for the renamed library's hash smearing (Guava's Hashing.smear): spreads a hash code's bits so that
// small tables use all of them.
package unnamed;

public final class HashHelper {
    public static int smearedHash(Object value) {
        int h = value == null ? 0 : value.hashCode();
        return 0x1b873593 * Integer.rotateLeft(h * 0xcc9e2d51, 15);
    }
}
