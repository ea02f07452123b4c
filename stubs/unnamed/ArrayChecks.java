// Stand-in for a renamed Play services / Firebase internal (ArrayChecks); only the members the code calls.
package unnamed;

public class ArrayChecks {
    public static void checkBounds(int size, long offset, int count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
