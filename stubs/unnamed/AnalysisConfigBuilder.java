// Stand-in for CameraX's use-case builders (ImageAnalysis.Builder, kind 0, and the others by kind): the options that a use
// case's config is built from.
package unnamed;

public final class AnalysisConfigBuilder {
    public final MutableOptions options = MutableOptions.create();

    public AnalysisConfigBuilder(byte kind) {
    }
}
