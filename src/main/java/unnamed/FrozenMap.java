/*
 * Holds an unmodifiable copy of a settings snapshot's values, or the shared EmptyValue.EMPTY map
 * when built without one.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenMap {
    public final Map map;

    public FrozenMap() {
        this.map = EmptyValue.EMPTY;
    }

    public FrozenMap(SettingsSnapshot settingsSnapshot) {
        this.map = Collections.unmodifiableMap(new HashMap(settingsSnapshot.values));
    }
}
