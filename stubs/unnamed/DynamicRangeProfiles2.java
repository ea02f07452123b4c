// Stand-in for the camera library's conversions between the camera's dynamic range profiles and its own dynamic
// ranges, for the one range that DynamicRangeMode names here (standard, 8 bits).
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.HashMap;
import java.util.Map;

public final class DynamicRangeProfiles2 {
    public static final HashMap<Long, DynamicRangeMode> profileRanges = new HashMap<>();

    static {
        profileRanges.put(DynamicRangeProfiles.STANDARD, DynamicRangeMode.SDR);
    }

    // The camera's profile for the range, when the camera supports it.
    public static Long toProfile(DynamicRangeMode mode, DynamicRangeProfiles profiles) {
        for (Map.Entry<Long, DynamicRangeMode> entry : profileRanges.entrySet()) {
            if (entry.getValue().equals(mode) && profiles.getSupportedProfiles().contains(entry.getKey())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
