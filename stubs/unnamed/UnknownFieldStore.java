// Stand-in for protobuf-lite's UnknownFieldSetLite: fields a parser met but the message does not
// know, kept as (tag, value) pairs so they are not lost.
package unnamed;

import java.util.Arrays;

public final class UnknownFieldStore {

    public static final UnknownFieldStore EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public void addField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Protobuf grows the arrays to half again the count, at least 8; this stub doubles
            // them instead, so a full 8 grows to 16, not 12.
            int size = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, size);
            values = Arrays.copyOf(values, size);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore that = (UnknownFieldStore) other;
        return count == that.count && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(that.tags, that.count))
                && Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(that.values, that.count));
    }

    @Override
    public int hashCode() {
        return (527 + count) * 31 + Arrays.hashCode(Arrays.copyOf(tags, count)) * 31 + Arrays.deepHashCode(Arrays.copyOf(values, count));
    }
}
