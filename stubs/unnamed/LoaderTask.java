// Stand-in for androidx AsyncTaskLoader's load task (renamed): cancelled flag, its loader and its state (3 finished).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoaderTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public LoadDispatcher dispatcher;
    public int state = 1;
}
