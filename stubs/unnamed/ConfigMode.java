// Stand-in for the camera library's camera config mode: the default single camera, or a concurrent camera.
package unnamed;

public enum ConfigMode {
    DEFAULT,
    CONCURRENT_CAMERA
}
