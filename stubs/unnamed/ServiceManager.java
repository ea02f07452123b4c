// Stand-in for WorkManager's Processor (renamed): the running and the enqueued workers by work id.
package unnamed;

import java.util.HashMap;

public class ServiceManager {
    public final Object lock = new Object();

    public final HashMap activeEntries = new HashMap();

    public final HashMap enqueuedEntries = new HashMap();
}
