// Thread factory whose kind names the threads and sets their priority: kind 2 makes background
// threads, other kinds default-priority ones.
package unnamed;

import android.os.Process;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityThreadFactory2 implements ThreadFactory {
    public final byte kind;
    public final AtomicInteger count = new AtomicInteger(0);

    public PriorityThreadFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable body = kind == 2 ? () -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        } : runnable;
        return new Thread(body, "worker-" + kind + "-" + count.incrementAndGet());
    }
}
