// Stand-in for CameraX's SmallDisplaySizeQuirk: the device models that report a smaller display size than they
// have, with their real size. The list of models is not available here, so no device is listed.
package androidx.camera.camera2.compat.quirk;

import android.util.Size;
import java.util.LinkedHashMap;
import quirk.Quirk;

public final class SmallDisplaySizeQuirk implements Quirk {
    public static final LinkedHashMap<String, Size> MODEL_TO_DISPLAY_SIZE = new LinkedHashMap<>();
}
