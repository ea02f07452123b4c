// Stand-in for CameraX's camera characteristics wrapper (CameraCharacteristicsCompat): reads a key of the camera's
// characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T i(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
