// Stand-in for a renamed library internal: the owner of a queued event task, with its dispatcher and stop flag.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class TaskOwner {
    // Raises a queued event on the listeners' thread.
    public interface Dispatcher {
        void schedule(EventHolder event);
    }

    public Dispatcher dispatcher;
    public final AtomicBoolean stopped = new AtomicBoolean();
}
