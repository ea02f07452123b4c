/*
 * On each toggle, sets the enabled flag of every RemoteConfig in RemoteConfigService.configs. It
 * holds the RemoteConfigService class lock during the loop, so code synchronized on that lock
 * cannot change the map mid-iteration.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class PreferenceBroadcaster implements ToggleCallback {
    public static final AtomicReference instanceRef = new AtomicReference<>();

    @Override
    public final void onToggle(boolean enabled) {
        Random random = RemoteConfigService.random;
        synchronized (RemoteConfigService.class) {
            for (RemoteConfig config : RemoteConfigService.configs.values()) {
                config.setEnabled(enabled);
            }
        }
    }
}
