/*
 * Immutable holder for a single byte, fixed at construction.
 */
package unnamed;

public final class ByteHolder2 {
    public final byte value;

    public ByteHolder2(byte value) {
        this.value = value;
    }
}
