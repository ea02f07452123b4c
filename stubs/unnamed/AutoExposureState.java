// Stand-in for the camera library's auto exposure state of a capture result (CameraX CameraCaptureMetaData.AeState)
// under its shrunk name.
package unnamed;

public enum AutoExposureState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
