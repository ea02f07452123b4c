// Stand-in for the renamed hash smearing of the collection library (Hashing.smear): spreads a hash code's bits so
// that power-of-two tables use all of them.
package unnamed;

public final class Hasher {
    private Hasher() {
    }

    public static int hash(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
