// Stand-in for the renamed raw-memory helpers of the protocol-buffer runtime (UnsafeUtil): byte-wise boolean access on
// little-endian platforms (SAFE_ACCESS) or through the containing 32-bit word.
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import java.util.logging.Level;
import java.util.logging.Logger;
import sun.misc.Unsafe;

public final class MemoryUtils {
    private static final Unsafe UNSAFE = findUnsafe();
    public static final boolean SAFE_ACCESS = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;

    private MemoryUtils() {
    }

    /**
     * This reads the theUnsafe field by name, whereas protobuf's UnsafeUtil looks through Unsafe's
     * fields for one of that type inside a privileged action; both give null on failure.
     */
    private static Unsafe findUnsafe() {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return (Unsafe) f.get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Unsafe getUnsafe() {
        return UNSAFE;
    }

    public static int getWord(Object obj, long offset) {
        return UNSAFE.getInt(obj, offset);
    }

    public static boolean getBooleanSafe(Object obj, long offset) {
        return UNSAFE.getByte(obj, offset) != 0;
    }

    public static void putBooleanSafe(Object obj, long offset, boolean value) {
        UNSAFE.putByte(obj, offset, (byte) (value ? 1 : 0));
    }

    // Writes the byte inside its aligned 32-bit word.
    public static void putBooleanUnsafe(Object obj, long offset, boolean value) {
        long wordOffset = offset & -4L;
        int shift = (int) ((offset & 3L) << 3);
        int word = UNSAFE.getInt(obj, wordOffset);
        word = (word & ~(0xff << shift)) | ((value ? 1 : 0) << shift);
        UNSAFE.putInt(obj, wordOffset, word);
    }

    public static void logError(Throwable t) {
        Logger.getLogger(MemoryUtils.class.getName()).log(Level.WARNING, "platform method missing - proto runtime falling back to safer methods: " + t);
    }
}
