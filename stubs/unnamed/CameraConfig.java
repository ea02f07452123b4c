// Stand-in for CameraX's CameraSelector: camera filters applied in order, and the lens it is fixed to
// (1 back, 0 front, null any). filter keeps the cameras that pass every filter and fails when none is left.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CameraConfig {
    public static final CameraConfig BACK_CONFIG = new CameraConfig(new LinkedHashSet(), null, 1);
    public static final CameraConfig FRONT_CONFIG = new CameraConfig(new LinkedHashSet(), null, 0);

    public final LinkedHashSet filters;
    public final String physicalCameraId;
    public final Integer lensFacing;

    public CameraConfig(LinkedHashSet filters, String physicalCameraId, Integer lensFacing) {
        this.filters = filters;
        this.physicalCameraId = physicalCameraId;
        this.lensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }

    public LinkedHashSet filter(Set cameras) {
        List remaining = new ArrayList(cameras);
        for (Object filter : filters) {
            if (filter instanceof ListTransform) {
                List kept = ((ListTransform) filter).transform(remaining);
                remaining = kept == null ? new ArrayList() : kept;
            }
        }
        LinkedHashSet result = new LinkedHashSet();
        for (Object camera : cameras) {
            if (remaining.contains(camera)) {
                result.add(camera);
            }
        }
        if (result.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return result;
    }
}
