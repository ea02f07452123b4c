// Stand-in for a renamed library class that AppHelper, ImageDecoderLoader use.
package unnamed;

import java.io.FileInputStream;

public class StreamUtils {
    public static byte[] readBytes(FileInputStream p0) {
        return null;
    }
}
