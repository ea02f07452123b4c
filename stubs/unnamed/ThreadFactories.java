// Stand-in for the shrunk thread factory helpers: named threads, numbered through a %d in the name.
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactories {

    public static ThreadFactory named(String nameFormat) {
        ThreadFactory base = Executors.defaultThreadFactory();
        AtomicLong count = new AtomicLong();
        return runnable -> {
            Thread thread = base.newThread(runnable);
            thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
