// Stand-in for the animated PNG decoder's chunk base: a chunk's four-letter type as an int (first letter in the low byte, as BinaryReader reads it), and the parse of its body, which a plain chunk skips.
package unnamed;

import java.io.IOException;

public class PngChunk {
    public static int chunkType(String type) {
        return (type.charAt(0) & 0xff) | (type.charAt(1) & 0xff) << 8 | (type.charAt(2) & 0xff) << 16 | (type.charAt(3) & 0xff) << 24;
    }

    public void read(BinaryReader reader) throws IOException {
    }
}
