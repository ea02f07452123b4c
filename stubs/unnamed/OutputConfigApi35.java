// Stand-in for the camera library's API 35 helper: a deferred output configuration for an image
// reader of the given format and size.
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class OutputConfigApi35 {
    public static OutputConfiguration create(Integer format, Size size) {
        return new OutputConfiguration(format.intValue(), size);
    }
}
