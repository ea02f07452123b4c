/*
 * Immutable holder for one CameraSessionConfigurator reference, set at construction.
 */
package unnamed;

public final class ConfigHolder4 {
    public ConfigHolder4(CameraSessionConfigurator argCaptureConfig) {
        this.config = argCaptureConfig;
    }
    public final CameraSessionConfigurator config;
}
