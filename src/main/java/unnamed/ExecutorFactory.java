/*
 * Creates an executor with at most one worker thread and an unbounded FIFO queue, so tasks run one
 * at a time in submission order; the idle thread ends after 30 seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactory {

  public static ThreadPoolExecutor newExecutor() {
    return new ThreadPoolExecutor(
        0 /* core pool size */,
        1 /* max pool size */,
        30L /* keep alive time */,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(),
        new NamedThreadFactory2("firebase-iid-executor"));
  }
}
