// Stand-in for the camera library's renamed dynamic range conversions: the platform's dynamic range profiles and
// the dynamic ranges (encoding, bit depth) that stand for them.
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.HashMap;
import java.util.Map;

public final class DynamicRangeProfiles2 {
    public static final Map<Long, DynamicRangeMode> profileRanges = new HashMap<>();

    static {
        // Encodings: 1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision.
        profileRanges.put(DynamicRangeProfiles.STANDARD, DynamicRangeMode.SDR);
        profileRanges.put(DynamicRangeProfiles.HLG10, new DynamicRangeMode(3, 10));
        profileRanges.put(DynamicRangeProfiles.HDR10, new DynamicRangeMode(4, 10));
        profileRanges.put(DynamicRangeProfiles.HDR10_PLUS, new DynamicRangeMode(5, 10));
        profileRanges.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, new DynamicRangeMode(6, 10));
        profileRanges.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM, new DynamicRangeMode(6, 8));
    }

    // The first of the camera's profiles that stands for the dynamic range; null when none does.
    public static Long toProfile(DynamicRangeMode mode, DynamicRangeProfiles profiles) {
        for (Long profile : profiles.getSupportedProfiles()) {
            if (mode.equals(profileRanges.get(profile))) {
                return profile;
            }
        }
        return null;
    }
}
