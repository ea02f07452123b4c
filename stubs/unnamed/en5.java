// Stand-in for CameraX's Preview use case (shrunk name en5): the preview use of the camera, told apart by its type.
package unnamed;

public abstract class en5 extends FeatureCombo {
}
