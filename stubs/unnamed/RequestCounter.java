// Stand-in for the reactive library's request arithmetic (renamed RequestCounter): taking the items sent off what
// the subscriber asked for, unless it asked for all.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter {
    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0L) {
                PluginHooks.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
