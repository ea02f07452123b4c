// Stand-in for the crash reporter's core (Crashlytics' CrashlyticsCore): the custom keys set so far.
package unnamed;

import java.util.HashMap;

public final class CrashlyticsCore {
    public final HashMap<String, String> keys = new HashMap<>();
}
