// Stand-in for the camera library's GL renderer input format: the default (RGB external texture) or YUV frames.
package unnamed;

public enum FrameFormat {
    DEFAULT,
    YUV
}
