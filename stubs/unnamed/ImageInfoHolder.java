// Stand-in for CameraX's immutable image info: a fixed copy of the given image info's answers.
package unnamed;

public class ImageInfoHolder implements CaptureResultInfo {
    public final CaptureResultInfo info;

    public ImageInfoHolder(CaptureResultInfo info) {
        this.info = info;
    }

    @Override
    public long getTimestampNanos() {
        return info.getTimestampNanos();
    }

    @Override
    public AutoFocusState getTorchState() {
        return info.getTorchState();
    }

    @Override
    public int getRotationDegrees() {
        return info.getRotationDegrees();
    }

    @Override
    public AutoFocusMode getAfMode() {
        return info.getAfMode();
    }

    @Override
    public AutoExposureState getAeState() {
        return info.getAeState();
    }
}
