// Stand-in for the camera library's attached surface info: what an already attached use case's stream uses.
package unnamed;

import android.util.Range;
import android.util.Size;
import java.util.List;

public class AttachedSurface {
    public final SurfaceConfig surfaceConfig;
    public final int inputFormat;
    public final Size size;
    public final DynamicRangeSpec dynamicRange;
    public final List captureTypes;
    public final ImplementationOptions implementationOptions;
    public final int sessionType;
    public final Range targetFrameRate;
    public final boolean strictFrameRate;
    public final int rotation;

    public AttachedSurface(SurfaceConfig surfaceConfig, int inputFormat, Size size, DynamicRangeSpec dynamicRange, List captureTypes,
            ImplementationOptions implementationOptions, int sessionType, Range targetFrameRate, boolean strictFrameRate, int rotation) {
        this.surfaceConfig = surfaceConfig;
        this.inputFormat = inputFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.implementationOptions = implementationOptions;
        this.sessionType = sessionType;
        this.targetFrameRate = targetFrameRate;
        this.strictFrameRate = strictFrameRate;
        this.rotation = rotation;
    }
}
