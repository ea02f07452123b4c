// Stand-in for the shrunk stream helpers (whole-stream reads) that AppHelper and ImageDecoderLoader use.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

public class StreamUtils {
    public static byte[] readBytes(InputStream input) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ByteBuffer toByteBuffer(InputStream input) {
        return ByteBuffer.wrap(readBytes(input));
    }
}
