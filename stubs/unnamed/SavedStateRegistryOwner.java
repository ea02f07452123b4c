// Stand-in for AndroidX's SavedStateRegistryOwner: a lifecycle owner with a saved state registry.
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface SavedStateRegistryOwner {
    Lifecycle getLifecycle();

    StateRegistry getSavedStateRegistry();
}
