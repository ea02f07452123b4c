/*
 * Holds one fixed set of twelve Camera2 capture-request keys covering auto-exposure, autofocus,
 * auto-white-balance, control mode and flash, including their mode, region, lock and trigger keys.
 * The set is built once, when the class loads, by passing the key array to ArgumentReader.toSet.
 * INSTANCE is the only instance this class creates.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Set;

public final class CameraRequestKeys {
    public static final CameraRequestKeys INSTANCE = new CameraRequestKeys();
    public static final Set CONTROL_KEYS;

    static {
        CaptureRequest.Key[] keys = new CaptureRequest.Key[]{
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AWB_MODE,
                CaptureRequest.CONTROL_MODE,
                CaptureRequest.FLASH_MODE,
                CaptureRequest.CONTROL_AE_REGIONS,
                CaptureRequest.CONTROL_AF_REGIONS,
                CaptureRequest.CONTROL_AF_TRIGGER,
                CaptureRequest.CONTROL_AWB_REGIONS,
                CaptureRequest.CONTROL_AE_LOCK,
                CaptureRequest.CONTROL_AWB_LOCK,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
        };
        // CONTROL_KEYS is assigned here and nowhere else, so its contents come only from the array
        // above.
        CONTROL_KEYS = ArgumentReader.toSet(keys);
    }
}
