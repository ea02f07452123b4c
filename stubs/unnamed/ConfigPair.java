// Stand-in for the camera library's pair of configs for a use case: its settings extended for the camera, and the
// camera's default settings for the use case.
package unnamed;

public class ConfigPair {
    public final UseCaseSettings extendedConfig;
    public final UseCaseSettings cameraConfig;

    public ConfigPair(UseCaseSettings extendedConfig, UseCaseSettings cameraConfig) {
        this.extendedConfig = extendedConfig;
        this.cameraConfig = cameraConfig;
    }
}
