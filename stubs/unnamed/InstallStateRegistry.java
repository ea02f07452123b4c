// Stand-in for Play Core's registry of install state listeners (StateUpdateListenerRegistrar). The Play Store's
// install status broadcasts never come here (the update service does not bind), so updateReceiver only notes
// whether the registry would listen.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class InstallStateRegistry {
    public final PlayLogger logger = new PlayLogger("AppUpdateListenerRegistry");
    public final Set listeners = new HashSet();

    public final synchronized void updateReceiver() {
        logger.info(listeners.isEmpty() ? "No listeners; not listening for install status" : "%d listeners; no install status source", listeners.size());
    }
}
