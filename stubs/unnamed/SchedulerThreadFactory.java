// Stand-in for the renamed thread factory of the reactive schedulers: daemon threads named by kind and number.
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class SchedulerThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicLong count = new AtomicLong();

    public SchedulerThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "RxScheduler-" + kind + "-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
