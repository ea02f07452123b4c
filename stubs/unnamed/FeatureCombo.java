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

    // The stream spec the camera suggested for this use.
    public SizeSelection streamSpec;

    // The use's default config: the one it was made with.
    public CaptureOptions getDefaultConfig(boolean applyDefaults, CameraConfig2 factory) {
        return currentConfig;
    }

    // The use's config for the camera: its own config where it has one, else the default.
    public CaptureOptions mergeConfigs(CameraInfoImpl camera, Object extendedConfig, CaptureOptions defaultConfig) {
        return currentConfig != null ? currentConfig : defaultConfig;
    }

    public void updateSuggestedStreamSpec(SizeSelection spec, Object implementationOptions) {
        streamSpec = spec;
    }

    // A front camera's output is mirrored.
    public boolean isMirroringRequired(CameraInfo camera) {
        Integer facing = camera.getInfo().characteristics.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
        return facing != null && facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT;
    }

    public void notifyUpdated() {
        updateCount++;
        super.notifyUpdated();
    }
}
