// Stand-in for CameraX's ImageProxy under a second name: planes as a list and the image info.
package unnamed;

import java.util.List;

public interface CameraImage extends androidx.camera.core.ImageProxy {
    List getPlaneList();

    Object getImageInfo();
}
