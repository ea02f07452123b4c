// Stand-in for the camera pipeline's request context of a finished frame: it carries that frame's info.
package unnamed;

public class RenderContext {
    public FrameInfo frameInfo;

    public FrameInfo getFrameInfo() {
        return frameInfo;
    }
}
