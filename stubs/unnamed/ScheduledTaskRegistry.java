// Stand-in for a renamed library class: the scheduled tasks of an executor by key, so that a finished one can be dropped.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

public class ScheduledTaskRegistry {
    public final Map<String, ScheduledFuture> tasks = new HashMap<>();
}
