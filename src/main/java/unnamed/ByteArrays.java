/*
 * Small static helpers for byte arrays: a test for whether one array ends with another, and a join
 * of several arrays into a new one. It also holds a shared empty array and the US-ASCII bytes of
 * the "-bin" suffix.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

public abstract class ByteArrays {
    public static final Logger logger = Logger.getLogger(ByteArrays.class.getName());

    public static final byte[] EMPTY = new byte[0];
    public static final byte[] binarySuffix = "-bin".getBytes(StandardCharsets.US_ASCII);

    public static boolean endsWith(byte[] array, byte[] suffix) {
        // A negative offset means the suffix is longer than the array, so it cannot match. An
        // empty suffix gives an offset equal to array.length, the loop does not run, and the
        // result is true.
        int arrayOffset = array.length - suffix.length; 
        if (arrayOffset < 0) {
            return false;
        }
        for (int i = arrayOffset; i < array.length; i++) {
            if (array[i] != suffix[i - arrayOffset]) {
                return false;         
            }
        }
        return true;
    }

    /** The arrays joined in order into one new array. */
    public static byte[] concat(byte[]... arrays) {
        // The first pass sums the lengths to size the result, and the second copies each array at
        // a running offset. With no arguments the result is a zero-length array.
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
