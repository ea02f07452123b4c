// Stand-in for a remote-config settings change pushed to a listener (keys that changed).
package unnamed;

import java.util.Set;

public final class SettingsUpdate {
    public final Set updatedKeys;

    public SettingsUpdate(Set updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
