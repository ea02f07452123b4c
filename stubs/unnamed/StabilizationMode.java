// Stand-in for the camera library's video stabilization setting of a capture session: unspecified, off, on for
// every stream, or for the preview stream only.
package unnamed;

public enum StabilizationMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW
}
