// Stand-in for ExoPlayer's DecoderInputBuffer: the buffer a sample is read into.
package unnamed;

import java.nio.ByteBuffer;

public class InputSampleBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;
}
