// Stand-in for a renamed library internal: the owner of a queued event task, with its dispatcher and stop flag.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class TaskOwner {
    public Object dispatcher;
    public final AtomicBoolean stopped = new AtomicBoolean();
}
