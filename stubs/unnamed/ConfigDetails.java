// Stand-in for CameraX's capture config options: the rotation a capture request asks for.
package unnamed;

public final class ConfigDetails {
    public static final ConfigOption rotationOption = new ConfigOption("camerax.core.captureConfig.rotation", Integer.class, null);
}
