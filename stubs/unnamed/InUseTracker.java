// Stand-in for gRPC's InUseStateAggregator: the objects that keep a channel in use.
package unnamed;

import java.util.HashSet;

public class InUseTracker {
    public final HashSet inUse = new HashSet();

    public void onFlush(Object token, boolean inUseNow) {
        if (inUseNow) {
            inUse.add(token);
        } else {
            inUse.remove(token);
        }
    }
}
