/*
 * Wraps a camera2 capture result together with the camera id it came from, and hands out the raw
 * result only when asked for a matching class.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FrameMetadata implements FrameResult, Unwrappable {
    public final CaptureResult captureResult;
    public final String camera;

    public FrameMetadata(CaptureResult captureResult, String camera) {
        // getClass calls reject a null result or camera id at construction.
        captureResult.getClass();
        camera.getClass();
        this.captureResult = captureResult;
        this.camera = camera;
    }

    @Override
    public final Object unwrap(Class cls) {
        // CaptureResult always matches; TotalCaptureResult matches only when the stored result
        // really is one, and any other class gives null.
        if (!cls.equals(CaptureResult.class) && (!cls.equals(TotalCaptureResult.class) || !(this.captureResult instanceof TotalCaptureResult))) {
            return null;
        }
        this.captureResult.getClass();
        return this.captureResult;
    }

    @Override
    public final String toString() {
        return "FrameMetadata(camera: " + CameraIds.format(this.camera) + ", frameNumber: " + this.captureResult.getFrameNumber() + ")";
    }
}
