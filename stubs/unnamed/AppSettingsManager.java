// Stand-in for the Facebook SDK's app settings manager. The settings come from Facebook's server, which is not
// reachable here, so no app id ever has fetched settings.
package unnamed;

import java.util.HashMap;

public class AppSettingsManager {
    public static final HashMap<String, FetchedAppSettings> fetched = new HashMap<>();

    // The settings fetched for the app id, or null while none have been fetched.
    public static synchronized FetchedAppSettings querySettings(String appId, boolean forceRequery) {
        return appId == null ? null : fetched.get(appId);
    }
}
