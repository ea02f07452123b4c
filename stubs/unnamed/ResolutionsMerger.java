// Stand-in for CameraX's stream sharing ResolutionsMerger (renamed; ServiceContainer is another class): the size the
// shared stream gives a use case, from the camera's sensor, the crop and rotation of the parent stream. Here the
// crop rectangle itself is the selected size, turned by the rotation.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.HashSet;

public final class ResolutionsMerger {
    public final CameraInfo camera;
    public final HashSet configs;

    public ResolutionsMerger(CameraInfo camera, HashSet configs) {
        this.camera = camera;
        this.configs = configs;
    }

    public SizeSelection selectSize(CaptureOptions config, Rect cropRect, int rotationDegrees, boolean maxResolution) {
        SizeSelection selection = new SizeSelection();
        selection.cropRect = new Rect(cropRect);
        Size cropSize = new Size(cropRect.width(), cropRect.height());
        selection.surfaceSize = cropSize;
        selection.resolution = SurfaceTransforms.getRotatedSize(rotationDegrees, cropSize);
        return selection;
    }
}
