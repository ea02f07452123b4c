// Stand-in for CameraX's ExtraCroppingQuirk: the device models (with their SDK ranges) whose camera
// crops more than asked. The list of models is not available here, so no device is listed.
package androidx.camera.camera2.compat.quirk;

import java.util.LinkedHashMap;
import quirk.Quirk;

public final class ExtraCroppingQuirk implements Quirk {
    public static final LinkedHashMap a = new LinkedHashMap();
}
