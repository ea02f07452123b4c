// Stand-in for the renamed library's index checks (the list and array bounds checks of the collection code).
package unnamed;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    // message ends with the size it names, e.g. "Invalid index 5, size is " + 3.
    public static void fail(int size, String message) {
        throw new IndexOutOfBoundsException(message + size);
    }

    public static void raiseIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkIndex(int index, int size) {
        checkElementIndex(index, size);
    }
}
