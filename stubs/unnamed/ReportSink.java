// Stand-in for the crash reporter's metadata store (Crashlytics' MetaDataStore): keeps each session's user id, keys
// and rollouts in memory (no reports leave the device).
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportSink {
    public final HashMap<String, String> userIds = new HashMap<>();
    public final HashMap<String, Map> keys = new HashMap<>();
    public final HashMap<String, Map> internalKeys = new HashMap<>();
    public final HashMap<String, List> rollouts = new HashMap<>();

    public synchronized void writeValue(String sessionId, String userId) {
        userIds.put(sessionId, userId);
    }

    public synchronized void writeMap(String sessionId, Map map, boolean internal) {
        (internal ? internalKeys : keys).put(sessionId, new HashMap(map));
    }

    public synchronized void send(String sessionId, List rolloutsState) {
        rollouts.put(sessionId, rolloutsState);
    }
}
