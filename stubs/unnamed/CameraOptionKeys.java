// Stand-in for the camera library's camera config option keys.
package unnamed;

public final class CameraOptionKeys {
    public static final ConfigOption CONFIG_MODE = new ConfigOption("camerax.core.camera.cameraConfigMode", ConfigMode.class, null);

    private CameraOptionKeys() {
    }
}
