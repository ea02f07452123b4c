// Stand-in for Play services' availability check (GoogleApiAvailabilityLight): this build has no Play services, so
// every client gets "service missing" (1), whatever version it needs.
package unnamed;

import android.content.Context;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
    public static final int SERVICE_MISSING = 1;

    private ApiAvailability() {
    }

    public int c(Context context, int minApkVersion) {
        return SERVICE_MISSING;
    }
}
