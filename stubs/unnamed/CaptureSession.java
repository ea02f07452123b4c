// Stand-in for the camera's capture session as the camera state machine hands it to its state callbacks
// (MultiTypeHolder2's session): there is no camera here, so the session has no device and every capture request
// fails as disconnected.
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class CaptureSession extends CameraCaptureSession {
    public boolean closed;

    private static CameraAccessException noCamera() {
        return new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "No camera is available");
    }

    @Override
    public CameraDevice getDevice() {
        // Throws here, while the platform session returns the camera device that created it.
        throw new IllegalStateException("No camera is available");
    }

    @Override
    public void prepare(Surface surface) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public void prepare(int maxCount, Surface surface) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public void tearDown(Surface surface) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public void stopRepeating() throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public void abortCaptures() throws CameraAccessException {
        throw noCamera();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public void close() {
        // Only sets the flag, while the platform session also stops its repeating request and
        // reports onClosed to its state callback.
        closed = true;
    }
}
