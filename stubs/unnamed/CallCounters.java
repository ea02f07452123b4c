// Stand-in for the renamed counters of gRPC's call tracer: the calls that ended well and those that failed.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CallCounters {
    public final AtomicLong succeeded = new AtomicLong();
    public final AtomicLong failed = new AtomicLong();
}
