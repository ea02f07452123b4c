// Stand-in for CameraX's OutConfig of stream sharing (renamed): one output stream of the shared stream, with its id,
// target (1 preview, 2 video, 4 still), format, crop, size, rotation and mirroring.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.UUID;

public final class StreamConfig {
    public final UUID id;
    public final int targets;
    public final int format;
    public final Rect cropRect;
    public final Size size;
    public final int rotationDegrees;
    public final boolean mirroring;

    public StreamConfig(UUID id, int targets, int format, Rect cropRect, Size size, int rotationDegrees, boolean mirroring) {
        this.id = id;
        this.targets = targets;
        this.format = format;
        this.cropRect = cropRect;
        this.size = size;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
