/*
 * Wraps a camera2 DynamicRangeProfiles object as a DynamicRangeSource and turns the platform's
 * long profile constants into DynamicRangeMode values. Both queries ask the wrapped profiles for a
 * set of longs and pass it through mapToDynamicRanges. That method looks each value up in
 * DynamicRangeProfiles2.profileRanges.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DynamicRangeProfilesAdapter implements DynamicRangeSource {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesAdapter(DynamicRangeProfiles dynamicRangeProfiles) {
        this.profiles = dynamicRangeProfiles;
    }

    /**
     * Returns EmptySets.EMPTY for an empty input. Otherwise it returns an unmodifiable,
     * insertion-ordered set with the mapped mode of each known profile. A profile with no mapping
     * is skipped after a warning, so the result can be smaller than the input, and profiles that
     * map to the same mode collapse into one entry.
     */
    public static Set mapToDynamicRanges(Set set) {
        Set empty = EmptySets.EMPTY;
        if (set.isEmpty()) {
            return empty;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            DynamicRangeMode dynamicRangeMode = DynamicRangeProfiles2.profileRanges.get(((Number) it.next()).longValue());
            if (dynamicRangeMode != null) {
                linkedHashSet.add(dynamicRangeMode);
            } else {
                AppLog.log(Log.WARN, "");
            }
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return this.profiles;
    }

    @Override
    public final Set getProfilesFor(DynamicRangeMode dynamicRangeMode) {
        // Throws NullPointerException at once for a null mode.
        dynamicRangeMode.getClass();
        // A null profile means toProfile found no constant for this mode in the wrapped profiles.
        // That path calls fail, and the null return after it is reached only if fail returns.
        Long profile = DynamicRangeProfiles2.toProfile(dynamicRangeMode, this.profiles);
        if (profile != null) {
            // Asks the platform which profiles can be used in the same capture request as this
            // one; the answer is mapped back into modes.
            Set profileCaptureRequestConstraints = this.profiles.getProfileCaptureRequestConstraints(profile.longValue());
            profileCaptureRequestConstraints.getClass();
            return mapToDynamicRanges(profileCaptureRequestConstraints);
        }
        ByteStringChecks.fail(dynamicRangeMode, "DynamicRange is not supported: ");
        return null;
    }

    @Override
    public final Set getSupportedProfiles() {
        Set supportedProfiles = this.profiles.getSupportedProfiles();
        supportedProfiles.getClass();
        return mapToDynamicRanges(supportedProfiles);
    }
}
