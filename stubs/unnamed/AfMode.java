// Stand-in for CameraX's auto focus state of a capture result (CameraCaptureMetaData.AfState) under its shrunk name.
package unnamed;

public enum AfMode {
    UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED
}
