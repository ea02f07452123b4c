// Stand-in for CameraX's Config: options read by their keys.
package unnamed;

import java.util.Set;

public interface Scheduler3 {
    boolean containsOption(ConfigOption option);

    Object retrieveOption(ConfigOption option, Object valueIfMissing);

    Set listOptions();
}
