// Stand-in for CameraX camera-pipe's FrameInfo: what a capture result holds; the members the code calls are not written yet.
package unnamed;

public interface CaptureConfig2 {
}
