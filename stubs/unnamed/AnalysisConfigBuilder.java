// Stand-in for CameraX's ImageAnalysis.Builder: the options that the analysis use case's config is built from.
package unnamed;

public final class AnalysisConfigBuilder {
    public final MutableOptions options = MutableOptions.create();

    public AnalysisConfigBuilder(byte kind) {
    }
}
