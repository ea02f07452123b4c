// Stand-in for the analytics connector's per-origin listener (renamed): it is given the event names to watch.
package unnamed;

import java.util.Set;

public interface NamedEventsListener {
    void registerEventNames(Set names);
}
