// Stand-in for media3's DecoderInputBuffer under the name the decoders use; it is InputSampleBuffer.
package unnamed;

public class DecoderInputBuffer extends InputSampleBuffer {
    // How a too small data buffer is replaced (1: by a normal heap buffer).
    public final int bufferReplacementMode;
    // The format of the sample in the buffer, when the source gives it.
    public SampleFormat format;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
