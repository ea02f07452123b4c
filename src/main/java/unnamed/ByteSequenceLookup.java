/*
 * Maps a byte sequence to a list by its first five bytes: they are packed into one key,
 * binary-searched in keys, and the list at the same position in values is returned. keys must be
 * sorted ascending and aligned index by index with values.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ByteSequenceLookup {

    public static final ByteStrings EMPTY_BYTES = ByteStrings.of(new byte[0]);

    public final long[] keys;
    public final List[] values;
    public final List defaultValue;

    public ByteSequenceLookup(long[] keys, List[] values, List defaultValue) {
        this.keys = keys;
        this.values = values;
        this.defaultValue = defaultValue;
    }

    public static final long toKey(byte[] bytes) {
        // Big-endian packing with each byte masked by 255 so negative bytes do not sign-extend;
        // bytes 1,2,3,4,5 give 0x0102030405.
        return ((((long) bytes[0]) & 255) << 32) | ((((long) bytes[1]) & 255) << 24) | ((((long) bytes[2]) & 255) << 16) | ((((long) bytes[3]) & 255) << 8) | (((long) bytes[4]) & 255);
    }

    public final List lookup(byte[] text) {
        Objects.requireNonNull(text, "text must be non-null");
        // Text under five bytes cannot form a key and gets defaultValue, as does a miss.
        if (keys.length == 0 || text.length < 5) {
            return defaultValue;
        }
        int index = Arrays.binarySearch(keys, toKey(text));
        if (index >= 0) {
            return values[index];
        }
        return defaultValue;
    }
}
