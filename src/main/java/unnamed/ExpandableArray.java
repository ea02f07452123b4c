/*
 * Holds slots in an AtomicReferenceArray that grows on demand. Reads past the current length
 * return null. Writes past it copy every slot into a larger array, which then replaces the
 * volatile reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ExpandableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ExpandableArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        // The field is read once, so the bounds check and the read use the same array even if put
        // swaps in a new one meanwhile.
        AtomicReferenceArray<Object> ref = array;
        if (index < ref.length()) {
            return ref.get(index);
        }

        return null;
    }

    public final void put(int index, ArrayElement value) {
        AtomicReferenceArray<Object> existing = array;
        int currentSize = existing.length();
        if (index < currentSize) {
            existing.set(index, value);
            return;
        }

        // Grow to at least double the current size.
        int required = index + 1;
        int doubled = currentSize << 1;
        // Example: length 4 and index 5 give required 6 and doubled 8, so the new size is 8. Index
        // 20 gives 21. With length 0, doubled is 0, so the size is index + 1.
        int newSize = required < doubled ? doubled : required;
        AtomicReferenceArray<Object> replacement = new AtomicReferenceArray<>(newSize);

        for (int i = 0; i < currentSize; i++) {
            replacement.set(i, existing.get(i));
        }

        replacement.set(index, value);
        array = replacement;
    }
}
