// Stand-in for the RPC library's call counter (gRPC's LongCounter, as its call tracer keeps it): counts calls that
// ended well or badly.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter {
    public final AtomicLong value = new AtomicLong();

    public void increment() {
        value.incrementAndGet();
    }
}
