// Stand-in for the saved state library's SavedStateRegistry (renamed StateRegistry): the state restored for each key,
// handed out once (consume).
package unnamed;

import android.os.Bundle;

public class StateRegistry {
    public Bundle restoredState;
    // the registered providers by key; a key can be registered once
    public final java.util.LinkedHashMap<String, StateProvider> providers = new java.util.LinkedHashMap<>();

    public void registerSavedStateProvider(String key, StateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    // The provider of the view models' saved state handles, null until one is registered.
    public StateProvider getSavedStateProvider() {
        return providers.get("androidx.lifecycle.internal.SavedStateHandlesProvider");
    }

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
