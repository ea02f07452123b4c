// Stand-in for CameraX's ImageAnalysis use case (shrunk name hn3): the image analysis use of the camera, told apart by its type.
package unnamed;

public abstract class hn3 extends FeatureCombo {
}
