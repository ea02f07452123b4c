// Stand-in for the camera pipeline's adapter that shows a frame's info as a camera capture result.
package unnamed;

public class FrameInfoAdapter {
    public final FrameInfo frameInfo;

    public FrameInfoAdapter(FrameInfo frameInfo) {
        this.frameInfo = frameInfo;
    }
}
