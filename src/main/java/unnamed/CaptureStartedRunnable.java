/*
 * Captures the arguments of a camera capture-started notification so the call can run later, for
 * example on an executor, and then forwards them to the CaptureCallback held in callback. The kind
 * byte picks which of the two callback methods receives them.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

/**
 * Runnable for invoking {@link CameraCaptureSession.CaptureCallback#onCaptureStarted} or
 * {@link CameraCaptureSession.CaptureCallback#onReadoutStarted}.
 */
public final class CaptureStartedRunnable implements Runnable {
    /**
     * Fixed at construction, so a runnable makes the same call each time it runs.
     */
    public final byte kind;
    public final CaptureCallbackHolder callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long timestamp;
    public final long frameNumber;

    public CaptureStartedRunnable(CaptureCallbackHolder callback,
                                  CameraCaptureSession session,
                                  CaptureRequest request,
                                  long timestamp,
                                  long frameNumber,
                                  byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.session = session;
        this.request = request;
        this.timestamp = timestamp;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches onReadoutStarted; every other value, not just 1, falls through to
        // onCaptureStarted.
        switch (kind) {
            case 0:
                callback.callback.onReadoutStarted(session, request, timestamp, frameNumber);
                break;
            default:
                callback.callback.onCaptureStarted(session, request, timestamp, frameNumber);
                break;
        }
    }
}
