// Stand-in for CameraX's ImageInfo as a capture result gives it: time, torch, rotation and 3A states.
package unnamed;

public interface CaptureResultInfo {
    long getTimestampNanos();

    AutoFocusState getTorchState();

    int getRotationDegrees();

    AutoFocusMode getAfMode();

    AutoExposureState getAeState();
}
