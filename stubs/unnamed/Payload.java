// Stand-in for Glide's GIF frame loader (renamed): its decoder (source) holds the GIF's bytes (buffer).
package unnamed;

import java.nio.ByteBuffer;

public class Payload {
    public Decoder source;

    public static class Decoder {
        public ByteBuffer buffer;
    }
}
