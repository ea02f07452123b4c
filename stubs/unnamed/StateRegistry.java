// Stand-in for the saved state library's SavedStateRegistry (renamed StateRegistry): the state restored for each key,
// handed out once (consume).
package unnamed;

import android.os.Bundle;

public class StateRegistry {
    public Bundle restoredState;

    // consumeRestoredStateForKey: the bundle restored under key, removed so that a second call gets null.
    public Bundle consume(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }
}
