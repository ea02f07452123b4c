// Stand-in for the camera pipeline's camera properties over a camera's characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraPropertiesImpl implements CameraProperties {
    public final CameraCharacteristics characteristics;

    public CameraPropertiesImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
