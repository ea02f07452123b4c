// Stand-in for a renamed listener of a frame's format.
package unnamed;


public interface FrameFormatListener {
    void onFrameFormat(ResultFrame frame);
}
