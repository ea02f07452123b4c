/*
 * Holds a capture session, request and partial result, and when run forwards them to the holder's
 * callback through onCaptureProgressed, so the callback runs on whatever thread or executor runs
 * this object.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable implements Runnable {
    public final byte kind;

    public final CaptureCallbackHolder holder;
    public final CameraCaptureSession sessionX;
    public final CaptureRequest requestX;
    public final CaptureResult resultX;

    public CaptureProgressRunnable(CaptureCallbackHolder captureCallbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult, byte kind) {
        this.kind = kind;
        this.holder = captureCallbackHolder;
        this.sessionX = cameraCaptureSession;
        this.requestX = captureRequest;
        this.resultX = captureResult;
    }

    @Override
    public final void run() {
        // Both branches make the identical call, so every kind value produces the same forwarding.
        switch (kind) {
            case 0:
                holder.callback.onCaptureProgressed(sessionX, requestX, resultX);
                break;
            default:
                holder.callback.onCaptureProgressed(sessionX, requestX, resultX);
                break;
        }

    }
}
