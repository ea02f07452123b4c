// Stand-in for the camera library's wrapper of a platform capture result.
package unnamed;

import android.hardware.camera2.CaptureResult;

public class CaptureResultWrapper {
    public final CaptureResult captureResult;

    public CaptureResultWrapper(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
