// Stand-in for WorkManager's greedy scheduler's constraint tracking (renamed): the work specs whose constraints
// are tracked, by id, and the listener told when the tracked set changes.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TrackedWorkRegistry {
    public interface Listener {
        void onServicesChanged(Set tracked);
    }

    public static final class Owner {
        public final ServiceManager serviceManager = new ServiceManager();
    }

    public final Owner owner = new Owner();
    public final Object lock = new Object();
    public final HashMap trackedById = new HashMap();
    public final LinkedHashSet tracked = new LinkedHashSet();
    public Listener listener;
}
