// Stand-in for androidx activity's renamed activity result registry: the request codes and keys registered, the keys
// launched, and the results not yet delivered, saved with the activity's state.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class ResultStateRegistry {
    public final ArrayList<Integer> requestCodes = new ArrayList<>();
    public final ArrayList<String> keys = new ArrayList<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();

    public static Bundle saveState(ResultStateRegistry registry) {
        Bundle state = new Bundle();
        state.putIntegerArrayList("requestCodes", new ArrayList<>(registry.requestCodes));
        state.putStringArrayList("keys", new ArrayList<>(registry.keys));
        state.putStringArrayList("launchedKeys", new ArrayList<>(registry.launchedKeys));
        state.putBundle("pendingResults", (Bundle) registry.pendingResults.clone());
        return state;
    }
}
