// Stand-in for CameraX's CaptureCallbackContainer: a camera2 capture callback handed through CameraX.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
