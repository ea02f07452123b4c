// Stand-in for CameraX's camera2 camera info: a camera's id and its camera2 characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;

/**
 * Pairs one camera's id with its camera2 characteristics, and turns a display rotation into the
 * degrees the sensor output must turn.
 */
public class CameraInfoImpl {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraInfoImpl(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public String getId() {
        return cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }

    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }

    // Degrees the output must turn, for a display rotation (Surface.ROTATION_*), to stand upright.
    public int getSensorRotationDegrees(int relativeRotation) {
        Integer sensorOrientation = (Integer) characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        Integer facing = (Integer) characteristics.get(CameraCharacteristics.LENS_FACING);
        int orientation = sensorOrientation == null ? 0 : sensorOrientation;
        int degrees = relativeRotation == Surface.ROTATION_90 ? 90 : relativeRotation == Surface.ROTATION_180 ? 180 : relativeRotation == Surface.ROTATION_270 ? 270 : 0;
        boolean backFacing = facing != null && facing == CameraCharacteristics.LENS_FACING_BACK;
        return backFacing ? (orientation - degrees + 360) % 360 : (orientation + degrees) % 360;
    }
}
