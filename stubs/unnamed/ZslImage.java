// Stand-in for a queued zero-shutter-lag image (a CameraX ImageProxy).
package unnamed;

public interface ZslImage extends androidx.camera.core.ImageProxy {
}
