// Stand-in for the camera library's surface processor output config: which output (target id), the
// crop of the input, the rotation and whether to mirror. Each instance is a distinct output.
package unnamed;

import android.graphics.Rect;

public final class OutConfig {
    public final short targetId;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutConfig(short targetId, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.targetId = targetId;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
