// Stand-in for CameraX's SurfaceConfig.ConfigType (the kinds of stream a camera surface carries).
package unnamed;

public enum ConfigType {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW
}
