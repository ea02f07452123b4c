/*
 * A read-only view of the first size entries of a long array. equals, hashCode and toString look
 * only at those entries. Serialization writes a trimmed copy when the array has unused tail slots,
 * and an empty array read back becomes the shared EMPTY instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ImmutableLongArray implements Serializable {
    /**
     * May be longer than size; entries at or past size are ignored.
     */
    public final long[] values;
    public final int size;
    public static final ImmutableLongArray EMPTY = new ImmutableLongArray(new long[0], 0);

    public ImmutableLongArray(long[] values, int size) {
        super();
        this.values = values;
        this.size = size;
    }

    public final long get(int index) {
        // The index is checked against size rather than the array length, so the unused tail
        // cannot be read.
        Preconditions4.checkElementIndex(index, this.size);
        return this.values[index];
    }

    @Override
    public final boolean equals(Object other) {
        if(other != this) {
            if(!(other instanceof ImmutableLongArray)) {
            }
            else if(((ImmutableLongArray)other).size != this.size) {
            }
            else {
                int index;
                for(index = 0; index < this.size; ++index) {
                    if(this.get(index) == ((ImmutableLongArray)other).get(index)) {
                        continue;
                    }

                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a list-style hash. For [1, 2]: 1 * 31 + 1 = 32, then 32 * 31 + 2 = 994, since
        // Long.hashCode of a small non-negative value is the value itself.
        int hash = 1;
        int index = 0;
        while(index < this.size) {
            hash = hash * 31 + Long.hashCode(this.values[index]);
            ++index;
        }

        return hash;
    }

    public Object readResolve() {
        int size = this.size;
        // An empty array that is deserialized is replaced by EMPTY.
        if(size == 0) {
            return ImmutableLongArray.EMPTY;
        }

        return this;
    }

    @Override
    public final String toString() {
        int size = this.size;
        if(size == 0) {
            return "[]";
        }

        // Capacity guess of five characters per element; the builder grows when needed.
        StringBuilder builder = new StringBuilder(size * 5);
        builder.append('[');
        builder.append(this.values[0]);
        int index;
        for(index = 1; index < size; ++index) {
            builder.append(", ");
            builder.append(this.values[index]);
        }

        builder.append(']');
        return builder.toString();
    }

    // Serializes a trimmed copy when the backing array is larger than the used size
    public Object writeReplace() {
        long[] values = this.values;
        int length = values.length;
        int size = this.size;
        // Example: an 8-slot array with size 3 is written as a 3-slot array.
        if(size < length) {
            long[] trimmed = Arrays.copyOfRange(values, 0, size);
            return new ImmutableLongArray(trimmed, trimmed.length);
        }

        return this;
    }
}
