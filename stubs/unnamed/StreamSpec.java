// Stand-in for CameraX's stream spec (StreamSpec): the size of a shared camera stream.
package unnamed;

import android.util.Size;

public class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }
}
