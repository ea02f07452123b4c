// Stand-in for the camera library's auto focus mode of a capture result (CameraX CameraCaptureMetaData.AfMode) under
// its shrunk name.
package unnamed;

public enum AutoFocusMode {
    UNKNOWN, OFF, ON_MANUAL_AUTO, ON_CONTINUOUS_AUTO
}
