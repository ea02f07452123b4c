// Stand-in for the camera library's renamed dynamic range conversions: the platform's dynamic range profiles and
// the dynamic ranges (encoding, bit depth) that stand for them.
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.HashMap;
import java.util.Map;

public final class DynamicRangeProfiles2 {
    public static final Map<Long, DynamicRangeMode> modesByProfile = new HashMap<>();
    public static final Map<Long, DynamicRangeMode> profileRanges = modesByProfile;

    static {
        // Encodings: 1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision.
        modesByProfile.put(DynamicRangeProfiles.STANDARD, DynamicRangeMode.SDR);
        modesByProfile.put(DynamicRangeProfiles.HLG10, new DynamicRangeMode(3, 10));
        modesByProfile.put(DynamicRangeProfiles.HDR10, new DynamicRangeMode(4, 10));
        modesByProfile.put(DynamicRangeProfiles.HDR10_PLUS, new DynamicRangeMode(5, 10));
        modesByProfile.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, new DynamicRangeMode(6, 10));
        modesByProfile.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM, new DynamicRangeMode(6, 8));
    }

    // The first of the camera's profiles that stands for the dynamic range; null when none does.
    public static Long toProfile(DynamicRangeMode mode, DynamicRangeProfiles profiles) {
        for (Long profile : profiles.getSupportedProfiles()) {
            if (mode.equals(modesByProfile.get(profile))) {
                return profile;
            }
        }
        return null;
    }
}
