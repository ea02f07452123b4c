/*
 * Wraps a camera2 CaptureFailure as an ExtensionRequest. The reason and image-captured flag are
 * copied at construction, so later reads return those stored values.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

public final class CameraCaptureFailure implements ExtensionRequest {

    public final CaptureFailure failure;
    public final boolean imageCaptured;
    public final int reason;

    public CameraCaptureFailure(CaptureConfig2 captureConfig, CaptureFailure captureFailure) {
        // getClass() on captureConfig throws NullPointerException when it is null.
        captureConfig.getClass();
        this.failure = captureFailure;
        captureFailure.getFrameNumber();
        this.reason = captureFailure.getReason();
        this.imageCaptured = captureFailure.wasImageCaptured();
    }

    @Override // unnamed.ExtensionRequest
    public final int getReason() {
        return this.reason;
    }

    @Override // unnamed.ExtensionRequest
    public final Object unwrap(Class cls) {
        // Only the exact CaptureFailure class unwraps; any other class, including a supertype,
        // gets null.
        if (cls.equals(CaptureFailure.class)) {
            return this.failure;
        }
        return null;
    }

    @Override // unnamed.ExtensionRequest
    public final boolean wasImageCaptured() {
        return this.imageCaptured;
    }
}
