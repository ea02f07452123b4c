// Stand-in for CameraX's ImageAnalysisConfig: the analysis use case's options.
package unnamed;

public class AnalysisConfig {
    public final ConfigSource2 config;

    public AnalysisConfig(ConfigSource2 config) {
        this.config = config;
    }
}
