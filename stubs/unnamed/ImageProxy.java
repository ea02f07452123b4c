// Stand-in for CameraX's ImageProxy as the shrinker renamed it, with the capture result it came from.
package unnamed;

public interface ImageProxy extends androidx.camera.core.ImageProxy {
    CaptureResult getCaptureResult();
}
