// Stand-in for CameraX's CameraRepository as the camera validator reads it: the cameras the device has.
package unnamed;

import java.util.LinkedHashSet;

public interface CameraList {
    LinkedHashSet getCameras();
}
