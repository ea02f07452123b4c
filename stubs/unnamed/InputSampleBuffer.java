// Stand-in for ExoPlayer's DecoderInputBuffer: the buffer a sample is read into.
package unnamed;

import java.nio.ByteBuffer;

public class InputSampleBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    // Empties the buffer for the next sample; the data buffer is kept for reuse.
    public void clear() {
        flags = 0;
        timeUs = 0L;
        if (data != null) {
            data.clear();
        }
    }
}
