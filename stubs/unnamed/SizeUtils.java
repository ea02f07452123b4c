// Stand-in for CameraX's size helpers: areas, the sizes used as minimums and as the large-size
// threshold, and a camera's output sizes for private-format streams.
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SizeUtils {
    public static final Size DEFAULT_MIN_SIZE = new Size(640, 480);
    public static final Size FALLBACK_MIN_SIZE = new Size(320, 240);
    public static final Size thresholdSize = new Size(1920, 1080);

    private SizeUtils() {
    }

    public static int getArea(Size size) {
        return size.getWidth() * size.getHeight();
    }

    public static List getSupportedSizes(CameraInfo2 camera) {
        CameraCharacteristics characteristics = (CameraCharacteristics) camera.unwrap(CameraCharacteristics.class);
        if (characteristics == null) {
            return new ArrayList();
        }
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.PRIVATE);
        return sizes == null ? new ArrayList() : new ArrayList(Arrays.asList(sizes));
    }
}
