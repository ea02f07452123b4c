// Stand-in for CameraX's zero-shutter-lag check: a camera supports it when it can reprocess private-format images.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class ZslSupport {
    private ZslSupport() {
    }

    public static boolean isSupported(CameraInfo2 camera) {
        CameraCharacteristics characteristics = (CameraCharacteristics) camera.unwrap(CameraCharacteristics.class);
        if (characteristics == null) {
            return false;
        }
        int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities == null) {
            return false;
        }
        for (int capability : capabilities) {
            if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING) {
                return true;
            }
        }
        return false;
    }
}
