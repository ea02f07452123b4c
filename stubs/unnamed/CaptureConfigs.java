// Stand-in for a renamed CameraX helper (CaptureConfigs): toConfig gives the capture config a request is sent with;
// here the request's config as it is.
package unnamed;

public class CaptureConfigs {
    public static CaptureConfig2 toConfig(CaptureConfig2 config) {
        return config;
    }
}
