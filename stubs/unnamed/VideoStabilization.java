// Stand-in for CameraX's video stabilization modes.
package unnamed;

public enum VideoStabilization {
    OFF,
    PREVIEW,
    ON
}
