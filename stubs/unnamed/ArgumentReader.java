// Stand-in for the renamed library's array helpers (Guava's Ints.contains, Arrays.copyOfRange).
package unnamed;

import java.util.Arrays;

public final class ArgumentReader {
    public static boolean contains(int[] values, int value) {
        for (int v : values) if (v == value) return true;
        return false;
    }

    public static byte[] copyRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    // The items as an unmodifiable set.
    public static java.util.Set toSet(Object[] items) {
        return java.util.Collections.unmodifiableSet(new java.util.HashSet(java.util.Arrays.asList(items)));
    }

    // The element at the index, or null outside the array.
    public static Object getOrNull(int index, Object[] values) {
        return index >= 0 && index < values.length ? values[index] : null;
    }

    // Kotlin's ByteArray.copyInto: source[startIndex, endIndex) into destination at destinationOffset.
    public static void copyInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
