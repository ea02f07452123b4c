// Stand-in for CameraX's stream spec as a size selection (renamed SizeSelection): the stream's resolution, and the crop
// rectangle and surface size chosen for it.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class SizeSelection {
    // A builder of a spec like this one (another resolution).
    public StreamSpecBuilder toBuilder() {
        return new StreamSpecBuilder(this);
    }

    public Size resolution;
    public Rect cropRect;
    public Size surfaceSize;
}
