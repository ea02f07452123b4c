// Stand-in for the camera pipeline's reference to a frame that its readers hold.
package unnamed;

public class FrameHandle {
    public final Frame frame;

    public FrameHandle(Frame frame) {
        this.frame = frame;
    }
}
