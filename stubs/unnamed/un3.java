// Stand-in for CameraX's ImageCapture use case (shrunk name un3): the image capture use of the camera, told apart by its type.
package unnamed;

public abstract class un3 extends FeatureCombo {
}
