/*
 * Read-only List view over an int array that boxes each element on access, with EMPTY as a shared
 * zero-length instance. Only Integer arguments can match, so a Long or Short with the same value
 * is not found by contains, indexOf or lastIndexOf.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntList extends ListBase implements RandomAccess {

    public static final IntList EMPTY = new IntList(new int[0]);
    public final int[] values;

    public IntList(int[] values) {
        super(0);
        // The array is kept by reference, so later writes to it show through this list.
        this.values = values;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Number) obj).intValue();
        return ArgumentReader.contains(this.values, intValue);
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final Object get(int i) {
        return Integer.valueOf(this.values[i]);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int[] array = this.values;
        int length = array.length;
        // Scans from the front and returns the first match; for example, [5, 7, 5] gives 0 for 5.
        for (int i = 0; i < length; i++) {
            if (intValue == array[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Number) obj).intValue();
            int[] array = this.values;
            // Scans from the back, and next is computed before the test so the loop ends after
            // checking index 0. For example, [5, 7, 5] gives 2 for 5, and an empty array returns
            // -1 without looping.
            int i = array.length - 1;
            if (i >= 0) {
                while (true) {
                    int next = i - 1;
                    if (intValue == array[i]) {
                        break;
                    }
                    if (next < 0) {
                        return -1;
                    }
                    i = next;
                }
                return i;
            }
        }
        return -1;
    }
}
