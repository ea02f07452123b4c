// Stand-in for the image loader's byte buffer image reader (Glide's ImageReader.ByteBufferReader): the encoded image in
// a buffer, with the header parsers and the array pool the downsampler reads it with.
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

public final class ByteBufferImageReader {
    public final ByteBuffer buffer;
    public final List parsers;
    public final ArrayPool arrayPool;
    public final byte kind;

    public ByteBufferImageReader(ByteBuffer buffer, List parsers, ArrayPool arrayPool, byte kind) {
        this.buffer = buffer;
        this.parsers = parsers;
        this.arrayPool = arrayPool;
        this.kind = kind;
    }
}
