// Stand-in for the camera library's CameraManagerCompat: the platform camera manager's characteristics by id.
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class CameraManagerCompat {
    public final CameraManager manager;

    public CameraManagerCompat(Context context) {
        this.manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessException {
        return manager.getCameraCharacteristics(cameraId);
    }
}
