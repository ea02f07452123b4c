// Stand-in for CameraX's ImageAnalysisConfig; the members the code calls are not written yet.
package unnamed;

public class AnalysisConfig {
}
