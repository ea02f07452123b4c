// Stand-in for CameraX's ImageAnalysis use case (renamed): a use case that hands frames to an analyzer.
package unnamed;

public abstract class AnalysisUseCase extends FeatureCombo {
}
