// Stand-in for ML Kit's Cleaner: a reference queue and the set of phantom references registered on it, drained by
// the "MlKitCleaner" daemon thread.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CleanerHolder {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set refs = Collections.synchronizedSet(new HashSet());
}
