package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

public abstract class ByteArrays {
    public static final Logger logger = Logger.getLogger(ByteArrays.class.getName());

    public static final byte[] binarySuffix = "-bin".getBytes(StandardCharsets.US_ASCII);

    /**
     * True when array ends with suffix byte for byte. An empty suffix always matches; a suffix
     * longer than array never does.
     */
    public static boolean endsWith(byte[] array, byte[] suffix) {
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

}
