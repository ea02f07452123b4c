/*
 * Makes a capture session handle from a camera2 SessionConfiguration, letting
 * CameraAccessException through.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.SessionConfiguration;

public interface CameraSessionFactory {
    CaptureSessionHandle createCaptureSession(SessionConfiguration sessionConfiguration) throws CameraAccessException;
}
