/*
 * A value type wrapping one byte, compared and hashed by that byte alone; VALUES holds the seven
 * instances for values 0 through 6.
 */
package unnamed;

import java.util.List;

public final class AeMode {
    public static final List VALUES = CollectionUtils4.listOf(new AeMode[]{new AeMode(0), new AeMode(1), new AeMode(2), new AeMode(3), new AeMode(4), new AeMode(5), new AeMode(6)});
    public final byte value;

    public AeMode(int value) {
        // The cast keeps only the low eight bits, so 256 wraps to 0 and 200 becomes -56, and
        // equals compares these narrowed bytes.
        this.value = (byte) value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AeMode) {
            return this.value == ((AeMode) obj).value;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return KeyFormatter2.concat(this.value, "AeMode(value=", ")");
    }
}
