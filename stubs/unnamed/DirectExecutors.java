// Stand-in for the camera library's direct executor: runs each task at once on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    public static Executor get() {
        return TaskExecutors.DIRECT;
    }
}
