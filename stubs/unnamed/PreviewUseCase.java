// Stand-in for CameraX's Preview use case (renamed): a use case that streams to a preview surface.
package unnamed;

public abstract class PreviewUseCase extends FeatureCombo {
}
