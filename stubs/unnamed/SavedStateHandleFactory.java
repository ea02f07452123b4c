// Stand-in for SavedStateHandle.createHandle (renamed): a handle with the restored state (its "keys" and "values"
// lists) or, when nothing was restored, the default arguments.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class SavedStateHandleFactory {
    public static SavedStateHandle createHandle(Bundle restoredState, Bundle defaultState) {
        SavedStateHandle handle = new SavedStateHandle();
        if (restoredState == null) {
            if (defaultState != null) {
                for (String key : defaultState.keySet()) {
                    handle.values.put(key, defaultState.get(key));
                }
            }
            return handle;
        }
        ArrayList keys = restoredState.getParcelableArrayList("keys");
        ArrayList values = restoredState.getParcelableArrayList("values");
        if (keys == null || values == null || keys.size() != values.size()) {
            throw new IllegalStateException("Invalid bundle passed as restored state");
        }
        for (int i = 0; i < keys.size(); i++) {
            handle.values.put((String) keys.get(i), values.get(i));
        }
        return handle;
    }
}
