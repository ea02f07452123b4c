// Stand-in for the camera library's supported output sizes sorter: a use case's candidate sizes, largest first,
// capped by the sensor size when it is known.
package unnamed;

import android.util.Size;
import java.util.ArrayList;
import java.util.List;

public class ResolutionSelector {
    public static final ConfigOption OPTION_SUPPORTED_RESOLUTIONS = new ConfigOption("camerax.core.imageOutput.supportedResolutions", List.class, null);
    public final CameraDetails cameraInfo;
    public final Size sensorSize;

    public ResolutionSelector(CameraDetails cameraInfo, Size sensorSize) {
        this.cameraInfo = cameraInfo;
        this.sensorSize = sensorSize;
    }

    public List getSortedSizes(UseCaseSettings settings) {
        ArrayList<Size> sizes = new ArrayList<>();
        Object supported = settings.get(OPTION_SUPPORTED_RESOLUTIONS, null);
        if (supported instanceof List) {
            for (Object item : (List) supported) {
                Size size = (Size) item;
                if (sensorSize == null || (size.getWidth() <= sensorSize.getWidth() && size.getHeight() <= sensorSize.getHeight())) {
                    sizes.add(size);
                }
            }
        }
        sizes.sort((a, b) -> Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight()));
        return sizes;
    }
}
