// Stand-in for CameraX's ImageProxy as the image pipeline passes it on: an image with its image info.
package unnamed;

public interface ImageFrame extends ImageProxy {
    CaptureResultInfo getImageInfo();
}
