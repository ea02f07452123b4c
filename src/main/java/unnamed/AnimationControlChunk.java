/*
 * Parses a PNG acTL animation control chunk, keeping only its big-endian play count.
 */
package unnamed;

import java.io.IOException;

public final class AnimationControlChunk extends PngChunk {
    public static final int CHUNK_TYPE = PngChunk.chunkType("acTL");
    public int numPlays;

    @Override
    public final void read(BinaryReader reader) throws IOException {
        // This is the frame count, read only to move past it.
        reader.readIntBigEndian();
        this.numPlays = reader.readIntBigEndian();
    }
}
