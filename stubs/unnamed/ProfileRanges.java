// Stand-in for the camera library's dynamic range profiles wrapper (API 33 DynamicRangeProfiles); null profiles
// stand for a camera that reports standard dynamic range only.
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class ProfileRanges {
    public final DynamicRangeProfiles profiles;

    public ProfileRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
