/*
 * Helpers for reading HTTP/2 frames: the client connection preface as bytes, a padding check
 * giving a frame's payload length, and a 24-bit big-endian read. Protocol errors surface as an
 * IOException thrown from fail.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

public final class Http2Util {
    public static final Logger logger = Logger.getLogger(Http2Util.class.getName());
    public static final ByteString connectionPreface;

    static {
        ByteString byteString = ByteString.EMPTY;
        connectionPreface = RemoteConfigReader.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
    }

    public static void fail(String str, Object... objArr) {
        // Throws the checked IOException without declaring it
        throw sneakyThrow(new IOException(String.format(Locale.US, str, objArr)));
    }

    /**
     * When flag bit 0x8 is set, one byte is taken off before the padding is subtracted; for
     * example, length 10 with the flag set and padding 3 gives 6.
     */
    public static int unpaddedLength(int i, byte b, short s) {
        if ((b & 8) != 0) {
            i--;
        }
        if (s <= i) {
            return (short) (i - s);
        }
        fail("PROTOCOL_ERROR padding %s > remaining length %s", Short.valueOf(s), Integer.valueOf(i));
        // fail always throws, so this line is never reached; it only ends the method without a
        // return value.
        throw null;
    }

    public static int readMedium(BufferPeek source) {
        // Reads three bytes with the most significant first, so 0x00 0x01 0x02 gives 258.
        return ((source.readByte() & 255) << 16) | ((source.readByte() & 255) << 8) | (source.readByte() & 255);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
