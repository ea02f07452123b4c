// Stand-in for CameraX camera2's capture request options: the config option that carries a camera2 request key.
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestOptionKeys {
    private CaptureRequestOptionKeys() {
    }

    public static ConfigOption fromKey(CaptureRequest.Key key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }
}
