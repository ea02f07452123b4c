// Stand-in for AndroidX's activity result registry: request codes and keys of registered launchers, the keys launched
// and waiting for a result, and results that arrived before their callback was registered.
package unnamed;

import android.content.Intent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, Object> keyToLauncher = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> pendingKeys = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();

    // Delivers an activity's result to the launcher registered under its request code; with no callback yet it is
    // kept until one registers. False when no launcher has that request code.
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ActivityResult result = new ActivityResult(data, resultCode);
        Object launcher = keyToLauncher.get(key);
        ContractCallback callback = launcher instanceof PendingEntry ? ((PendingEntry) launcher).callback : null;
        if (callback != null && launchedKeys.remove(key)) {
            callback.onResult(result);
        } else {
            pendingKeys.remove(key);
            pendingResults.put(key, result);
        }
        return true;
    }
}
