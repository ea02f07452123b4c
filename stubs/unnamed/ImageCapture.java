// Stand-in for CameraX's ImageCapture use case: the image capture use of the camera, told apart by its type.
package unnamed;

public abstract class ImageCapture extends FeatureCombo {
}
