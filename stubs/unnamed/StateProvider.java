// Stand-in for the renamed saved-state provider (SavedStateRegistry.SavedStateProvider). The media-session state
// queries that StateDelegate forwards share the name; a provider that has no such state refuses them.
package unnamed;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();

    default boolean isEnabled() {
        throw new UnsupportedOperationException("isEnabled is not provided by " + getClass().getName());
    }

    default boolean isReady() {
        throw new UnsupportedOperationException("isReady is not provided by " + getClass().getName());
    }

    default MetadataEditor getEditor() {
        throw new UnsupportedOperationException("getEditor is not provided by " + getClass().getName());
    }

    default boolean isActive() {
        throw new UnsupportedOperationException("isActive is not provided by " + getClass().getName());
    }

    default StateValue getValue() {
        throw new UnsupportedOperationException("getValue is not provided by " + getClass().getName());
    }

    default StateInfo getInfo() {
        throw new UnsupportedOperationException("getInfo is not provided by " + getClass().getName());
    }
}
