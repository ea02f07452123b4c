// Stand-in for the camera pipeline's constants: the one key of the frame info.
package unnamed;

public final class FrameConstants {
    public static final FrameInfoKey key = new FrameInfoKey();
}
