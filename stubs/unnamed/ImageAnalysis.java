// Stand-in for CameraX's ImageAnalysis use case: the image analysis use of the camera, told apart by its type.
package unnamed;

public abstract class ImageAnalysis extends FeatureCombo {
}
