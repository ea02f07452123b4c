/*
 * Immutable collection that keeps its elements in order in one array and a separate open-addressed
 * hash table for membership tests. Its hash code is computed beforehand and passed in.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableList extends ImmutableCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared empty instance; its empty table makes contains return false without probing.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    public final transient int tableMask;
    public final transient int size;


    public RegularImmutableList(int hashCodeValue, int tableMask, int size, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.hashTable = hashTable;
        this.tableMask = tableMask;
        this.size = size;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        // Copies only the first size elements into dst from index 0 and returns that count; dst
        // must hold at least size slots.
        System.arraycopy(elements, 0, dst, 0, size);
        return size;
    }

    @Override
    public boolean contains(Object target) {
        // Null targets and an empty table answer false at once. Otherwise probing starts at the
        // spread hash and steps forward, wrapping through tableMask, until it finds an equal entry
        // or an empty slot. Example: mask 7 and a spread hash of 13 probe slots 5, 6, 7, 0. The
        // table must keep at least one null slot for a miss to end.
        if (target != null && hashTable.length != 0) {
            int i = Hasher.hash(target.hashCode());
            while(true) {
                i = i & tableMask;
                Object candidate = hashTable[i];
                if (null == candidate) {
                    return false;
                }

                if (candidate.equals(target)) {
                    return true;
                }

                ++i;
            }

        }
        else {
            return false;
        }
    }

    @Override
    public int offsetValue() {
        return size;
    }

    @Override
    public int hashCode() {
        return hashCodeValue;
    }

    @Override
    public int offsetIndex() {
        return 0;
    }

    @Override
    public Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] internalArray() {
        return elements;
    }

    @Override
    public ImmutableList2 asImmutableList() {
        return ImmutableList2.fromArray(size, elements);
    }
}
