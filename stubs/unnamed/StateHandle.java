// Stand-in for androidx lifecycle's renamed saved state handle: its values by key, saved as a list of keys and a
// list of values.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StateHandle {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public static Bundle saveState(StateHandle handle) {
        ArrayList<String> keys = new ArrayList<>(handle.values.size());
        ArrayList<Object> values = new ArrayList<>(handle.values.size());
        for (Map.Entry<String, Object> entry : handle.values.entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }
        Bundle state = new Bundle();
        state.putParcelableArrayList("keys", (ArrayList) keys);
        state.putParcelableArrayList("values", (ArrayList) values);
        return state;
    }
}
