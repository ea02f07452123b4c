// Stand-in for protobuf's UnknownFieldSetLite: the fields of the wire that a message does not know, as parallel
// arrays of tags (fieldNumber << 3 | wireType) and values. EMPTY is shared and immutable.
package unnamed;

import java.util.Arrays;

public final class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean mutable;
    // The serialized size, computed once; -1 until then.
    public int memoizedSize = -1;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFields create() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public void ensureCapacity(int size) {
        if (size > tags.length) {
            int capacity = Math.max(Math.max(count + count / 2, size), 8);
            tags = Arrays.copyOf(tags, capacity);
            objects = Arrays.copyOf(objects, capacity);
        }
    }

    public void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        ensureCapacity(count + 1);
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields fields = (UnknownFields) other;
        if (count != fields.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (tags[i] != fields.tags[i] || !objects[i].equals(fields.objects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Protobuf hashes the tags and the values as two separate 17-seeded sums; mixing them
        // field by field here gives other values for the same fields.
        int hash = 17 * 31 + count;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
            hash = hash * 31 + objects[i].hashCode();
        }
        return hash;
    }
}
