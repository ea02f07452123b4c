// Stand-in for Guava's Longs.concat under its shrunk name: the arrays one after another in one array.
package unnamed;

public final class LongArrays {
    private LongArrays() {
    }

    public static long[] concat(long[]... arrays) {
        int length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        long[] result = new long[length];
        int pos = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }
}
