// Stand-in for the renamed thread factory of the reactive scheduler pools: threads named by prefix and number.
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class PoolThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;

    public PoolThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, prefix + "-" + incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
