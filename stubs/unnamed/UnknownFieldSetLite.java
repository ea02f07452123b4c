// Stand-in for protobuf's UnknownFieldSetLite: fields a message kept without knowing them, as tag and value pairs.
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    public int memoizedSize = -1;
    public boolean mutable;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) o;
        return count == other.count && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(other.tags, count))
                && Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(other.values, count));
    }

    @Override
    public int hashCode() {
        // Protobuf seeds each array hash with 17 and nests the multiplications, so these hash
        // values differ from the library's.
        return (527 + count) * 31 + Arrays.hashCode(Arrays.copyOf(tags, count)) * 31 + Arrays.deepHashCode(Arrays.copyOf(values, count));
    }
}
