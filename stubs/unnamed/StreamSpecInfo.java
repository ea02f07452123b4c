// Stand-in for the camera library's stream spec (CameraX StreamSpec) under its shrunk name: what a use case's stream
// was attached with; an unspecified frame-rate range is 0..0.
package unnamed;

import android.util.Range;

public class StreamSpecInfo {
    public static final Range FRAME_RATE_UNSPECIFIED = new Range(0, 0);
    public DynamicRangeSpec dynamicRange;
    public ImplementationOptions implementationOptions;
}
