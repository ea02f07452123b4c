// Stand-in for ML Kit's close guard registry: the guards of objects not yet closed.
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CloseGuardRegistry {
    public final Set<CloseGuard> open = Collections.synchronizedSet(new HashSet<>());
}
