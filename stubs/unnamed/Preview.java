// Stand-in for CameraX's Preview use case: the preview use of the camera, told apart by its type.
package unnamed;

public abstract class Preview extends FeatureCombo {
}
