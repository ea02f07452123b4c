// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class SurfaceInfo {
    public SurfaceInfo(Size p0, Rect p1, CameraInfo p2, int p3, boolean p4) {
    }
}
