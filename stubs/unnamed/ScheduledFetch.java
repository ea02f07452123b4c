// Stand-in for Tag Manager's per-container loader: its executor and the load it has pending.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class ScheduledFetch {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> pending;
}
