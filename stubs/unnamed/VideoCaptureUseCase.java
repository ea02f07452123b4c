// Stand-in for CameraX's VideoCapture use case (renamed): the app builds none (it records no video),
// so no class extends it.
package unnamed;

public abstract class VideoCaptureUseCase extends FeatureCombo {
}
