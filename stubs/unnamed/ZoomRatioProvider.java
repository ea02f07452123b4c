// Stand-in for the camera library's zoom lookup: a camera's zoom ratio from its characteristics, or null.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface ZoomRatioProvider {
    Float getZoomRatio(CameraCharacteristics characteristics);
}
