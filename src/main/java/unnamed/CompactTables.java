/*
 * Static helpers for a compact chained hash table, plus index-check helpers. The bucket table is a
 * byte, short or int array whose size is a power of two; 0 marks an empty bucket and any other
 * value is an entry index plus one. Each int in the entries array packs upper hash bits above the
 * mask and the link to the next entry below it, and removeEntry walks and relinks these chains.
 * The check methods build lenient-format messages for out-of-range indices.
 */
package unnamed;

import java.util.Objects;

public abstract class CompactTables {
    public static Object newTable(int expectedTableSize) {
        // Accepts only powers of two from 2 to 2^30: 300 is rejected, while 512 passes and gets a
        // short array.
        if (expectedTableSize < 2 || expectedTableSize > 1073741824 || Integer.highestOneBit(expectedTableSize) != expectedTableSize) {
            CheckThrows.s(KeyFormatter2.appendNumber(expectedTableSize, "must be power of 2 between 2^1 and 2^30: "));
            return null;
        } else if (expectedTableSize <= 256) {
            return new byte[expectedTableSize];
        } else {
            return expectedTableSize <= 65536 ? new short[expectedTableSize] : new int[expectedTableSize];
        }
    }

    /**
     * Replaces the bits selected by mask with the same bits of newBits: entry 0xAB, newBits 0x05
     * and mask 0x0F give 0xA5.
     */
    public static int remapBits(int entry, int newBits, int mask) {
        return (newBits & mask) | (entry & (~mask));
    }

    public static int removeEntry(Object requested, Object removed, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int entryIndex;
        int inverseMask;
        int hash = HashHelper.smearedHash(requested);
        int entry = readTableEntry(hash & mask, table);
        if (entry != 0) {
            inverseMask = ~mask;
            // The high hash bits stored in each entry let a mismatch be skipped before equals is
            // called.
            int hashPrefix = inverseMask & hash;
            int predecessorEntryIndex = -1;
            do {
                entryIndex = entry - 1;
                int entryHash = entries[entryIndex];
                // With a null values array only the key must match; otherwise the value must match
                // as well.
                if ((entryHash & inverseMask) == hashPrefix && Objects.equals(requested, keys[entryIndex]) && (values == null || Objects.equals(removed, values[entryIndex]))) {
                    // The low bits hold the removed entry's link, so writing them into the bucket
                    // or into the predecessor unlinks the entry from its chain.
                    int newNext = entryHash & mask;
                    if (predecessorEntryIndex == -1) {
                        writeTableEntry(hash & mask, newNext, table);
                    } else {
                        entries[predecessorEntryIndex] = remapBits(entries[predecessorEntryIndex], newNext, mask);
                    }
                    // Returns the removed entry's index, or -1 when no entry matches.
                    return entryIndex;
                }
                int entryHash2 = entryHash & mask;
                if (entryHash2 == 0) {
                    return -1;
                }
                entry = entryHash2;
                predecessorEntryIndex = entryIndex;
            } while (entry != 0);
            return -1;
        }
        return -1;
    }

    public static int readTableEntry(int cursor, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[cursor] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[cursor] & '\uffff';
        }
        return ((int[]) table)[cursor];
    }

    public static void writeTableEntry(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Requires 0 <= index < size; index 5 with size 5 fails with "index (5) must be less than size
     * (5)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index >= 0) {
                if (size < 0) {
                    CheckThrows.s(KeyFormatter2.appendNumber(size, "negative size: "));
                    return;
                }
                message = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                message = LenientFormatter.format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Unlike an element index, a position may equal size.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            ByteStringChecks.throwOutOfBounds(describePositionError(index, size, "index"));
        }
    }

    public static void checkRangeIndices(int start, int end, int size) {
        // Reports a bad start first, then a bad end, then an end before the start; start 2, end 1
        // and size 5 give the ordering message.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(
                start >= 0 && start <= size
                        ? end >= 0 && end <= size
                        ? LenientFormatter.format("end index (%s) must not be less than start index (%s)", end, start) 
                        : describePositionError(end, size, "end index") 
                        : describePositionError(start, size, "start index")
            );
        }
    }
    
    public static String describePositionError(int index, int size, String desc) {
        if (index < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            CheckThrows.s(KeyFormatter2.appendNumber(size, "negative size: "));
            return null;
        } else {
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
}
