// Stand-in for CameraX's capture config options: the rotation a capture request asks for.
package unnamed;

public final class ConfigDetails {
    public static final ConfigOption rotationOption = new ConfigOption("camerax.core.captureConfig.rotation", Integer.class, null);
    // The tags of one capture config (its capture id under "CAPTURE_CONFIG_ID_KEY").
    public final TagBundle tagBundle = new TagBundle();
}
