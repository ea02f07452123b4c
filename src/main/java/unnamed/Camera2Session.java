/*
 * Describes a camera session handle that can be unwrapped and that turns request templates or
 * earlier capture results into CaptureRequest builders. Requests built this way are applied
 * singly, captured or repeated as bursts with a callback, or submitted as a burst together with
 * input configuration data. The session also exposes its camera id and can stop preview or
 * disconnect.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;

public abstract interface Camera2Session
        extends Unwrappable
{
    public abstract void disconnect();

    public abstract boolean isSupportedRequest(CaptureConfig config);

    /**
     * Both builder factories, setTemplate and applyRequest may throw CameraAccessException from
     * the camera framework.
     */
    public abstract CaptureRequest.Builder createRequestBuilder(int templateType)
            throws CameraAccessException;

    public abstract void stopPreview();

    public abstract boolean applyRequest(CaptureRequestData request)
            throws CameraAccessException;

    public abstract boolean submitBurst(InputConfigData inputConfig, ArrayList requests, CallbackDelegate2 callback);

    public abstract boolean setRepeatingBurst(ArrayList requests, CallbackDelegate2 callback);

    public abstract boolean captureBurst(ArrayList requests, CallbackDelegate2 callback);

    public abstract String getCameraId();

    public abstract CaptureRequest.Builder createRequestFromResult(TotalCaptureResult result)
            throws CameraAccessException;

    public abstract void setTemplate(int template)
            throws CameraAccessException;
}
