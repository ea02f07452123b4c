// Stand-in for Tink's OutputPrefixUtil (renamed): the 5-byte prefix a key puts before its output,
// a start byte (1 for Tink keys, 0 for legacy ones) and the key id, big-endian.
package unnamed;

import java.nio.ByteBuffer;

public final class OutputPrefixes {
    public static final ByteStrings EMPTY = ByteStrings.copyFrom(new byte[0]);

    private OutputPrefixes() {
    }

    static ByteStrings prefix(byte start, int id) {
        return ByteStrings.copyFrom(ByteBuffer.allocate(5).put(start).putInt(id).array());
    }

    public static ByteStrings tinkPrefix(Integer id) {
        return prefix((byte) 1, id);
    }

    public static ByteStrings legacyPrefix(Integer id) {
        return prefix((byte) 0, id);
    }

    /** Same as tinkPrefix. */
    public static ByteStrings idPrefix(Integer id) {
        return tinkPrefix(id);
    }

    /** Same as legacyPrefix. */
    public static ByteStrings legacyIdPrefix(Integer id) {
        return legacyPrefix(id);
    }
}
