/*
 * Capture-result info that forwards each CaptureResultInfo query to delegate when one is set.
 * Otherwise it answers from fallbacks: the timestamp given at construction, and UNKNOWN for torch,
 * autofocus and exposure states. The CameraXMarker field is separate and is returned only by
 * getTimestamp.
 */
package unnamed;

public final class TimestampedImageInfo implements CaptureResultInfo {

    public final CaptureResultInfo delegate;

    public final CameraXMarker timestamp;

    /**
     * A value of −1 means no fallback timestamp.
     */
    public final long fallbackTimestamp;

    public TimestampedImageInfo(
            CaptureResultInfo delegate, CameraXMarker timestamp, long fallbackTimestamp
    ) {
        this.delegate = delegate;
        this.timestamp = timestamp;
        this.fallbackTimestamp = fallbackTimestamp;
    }

    public final CameraXMarker getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final long getTimestampNanos() {
        // A delegate takes precedence even when a fallback is set. Without one, a
        // fallbackTimestamp of 5000 yields 5000, while −1 logs a message and yields 0.
        if (this.delegate != null) {
            return this.delegate.getTimestampNanos();
        } else if (this.fallbackTimestamp != -1) {
            return this.fallbackTimestamp;
        }
        Logger2.log("No timestamp is available.");
        return 0;
    }

    @Override
    public final AutoFocusState getTorchState() {
        if (this.delegate != null) {
            return this.delegate.getTorchState();
        }
        return AutoFocusState.UNKNOWN;
    }

    @Override
    public final int getRotationDegrees() {
        if (this.delegate != null) {
            return this.delegate.getRotationDegrees();
        }
        // Without a delegate the rotation reported is 0.
        return 0;
    }

    @Override
    public final AutoFocusMode getAfMode() {
        if (this.delegate != null) {
            return this.delegate.getAfMode();
        }
        return AutoFocusMode.UNKNOWN;
    }

    @Override
    public final AutoExposureState getAeState() {
        if (this.delegate != null) {
            return this.delegate.getAeState();
        }
        return AutoExposureState.UNKNOWN;
    }
}
