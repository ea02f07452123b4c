// Stand-in for CameraX's image capture request as the processing request reads it: its output size, crop, transform,
// configuration and the executor that reports its state.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;

public class CaptureSource {
    public MultiRoleHolder roleHolder;
    public int width;
    public int height;
    public Rect cropRect;
    public Matrix matrix;
    public Executor executor;
    // The last processing state posted to this request.
    public int state;
}
