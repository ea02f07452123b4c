// Reads, when first asked, the stream configuration map of the camera a zero-shutter-lag control serves (kind 27).
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import kotlin.jvm.functions.Function0;

public final class StreamMapSupplier implements Function0 {
    public final ZslControl owner;
    public final byte kind;

    public StreamMapSupplier(ZslControl owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CameraCharacteristics characteristics = (CameraCharacteristics) owner.cameraCharacteristics.unwrap(CameraCharacteristics.class);
        return characteristics == null ? null : characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    }
}
