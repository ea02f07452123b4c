// Stand-in for CameraX's stream spec (renamed n20): the size of a shared camera stream.
package unnamed;

import android.util.Size;

public class n20 {
    public final Size resolution;

    public n20(Size resolution) {
        this.resolution = resolution;
    }
}
