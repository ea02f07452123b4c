// Stand-in for a stream linked to a camera frame: the frame, the stream's id, the output's index and the count of the
// stream's outputs still to complete, which the frame shares among them.
package unnamed;

public class FrameStream {
    public final Frame frame;
    public final int streamId;
    public final int outputIndex;
    public final AtomicCounter remaining;

    public FrameStream(Frame frame, int streamId, int outputIndex, AtomicCounter remaining) {
        this.frame = frame;
        this.streamId = streamId;
        this.outputIndex = outputIndex;
        this.remaining = remaining;
    }
}
