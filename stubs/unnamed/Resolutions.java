// Stand-in for CameraX's SizeUtil under the name ImageAnalysis's defaults read it: the VGA size, 640x480.
package unnamed;

import android.util.Size;

public final class Resolutions {
    public static final Size DEFAULT = SizeUtils.DEFAULT_MIN_SIZE;

    private Resolutions() {
    }
}
