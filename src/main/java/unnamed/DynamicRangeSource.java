/*
 * Declares camera dynamic-range profile lookups: all supported profiles, the profiles for a mode,
 * and the platform DynamicRangeProfiles.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeSource {
    Set getProfilesFor(DynamicRangeMode dynamicRangeMode);

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getSupportedProfiles();
}
