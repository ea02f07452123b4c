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

    // Kotlin's copyInto: src[start, end) to dest from destOffset.
    public static void copyInto(int destOffset, int start, int end, byte[] src, byte[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }
}
