/*
 * Signals completion with 0 when a finished camera capture reports exposure compensation 0 and an
 * auto-exposure state of 2, 3 or 4, read from the capture's CaptureResult. The check runs on every
 * completed capture, so the signal can fire more than once.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public class AeExposureListener implements CameraControlListener {

    public final CompletionSignal callback;

    public AeExposureListener(CompletionSignal callback) {
        this.callback = callback;
    }

    @Override
    public void onCaptureCompleted(CaptureConfig2 config, long frameNumber, Callback3 callbackResponse) {
        FrameMetadata metadata = callbackResponse.b;
        Integer aeState = metadata.captureResult.get(CaptureResult.CONTROL_AE_STATE);
        Integer aeExposureCompensation = metadata.captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        // With no state reported, compensation alone decides: 0 still completes, any other value
        // returns silently, and so does a frame where both are missing.
        if (aeState == null || aeExposureCompensation == null) {
            if (aeExposureCompensation != null &&
                    aeExposureCompensation == 0) {
                callback.complete(0);
            }
            return;
        }

        if ((aeState == 2 || aeState == 3 || aeState == 4)
                && aeExposureCompensation == 0) {
            callback.complete(0);
        }
    }
}
