// Stand-in for the camera pipeline's frame info: the capture result of one frame.
package unnamed;

import android.hardware.camera2.CaptureResult;

public class FrameInfo {
    public CaptureResult frame;
}
