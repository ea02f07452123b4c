// Stand-in for CameraX's UseCase (the fuller name of UseCase, which it extends): one use of the camera (preview, capture, analysis) with its
// config, its session config and its target rotation.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import java.util.Collections;
import java.util.Set;

public abstract class FeatureCombo extends UseCase {
    public CaptureOptions currentConfig;
    public CaptureSessionConfig sessionConfig = new CaptureSessionConfig();
    public Rect viewPortCropRect;
    public Matrix sensorToBufferTransform = new Matrix();
    public int targetRotation;
    public int updateCount;

    // The dynamic ranges this use can output on the camera; none known by default.
    public Set getSupportedDynamicRanges(ViewController camera) {
        return Collections.emptySet();
    }

    public void applyRotation(int rotation) {
        targetRotation = rotation;
    }

    public void setViewPortCropRect(Rect cropRect) {
        viewPortCropRect = cropRect;
    }

    public void setSensorToBufferTransform(Matrix transform) {
        sensorToBufferTransform = transform;
    }

    public void notifyUpdated() {
        updateCount++;
        super.notifyUpdated();
    }
}
