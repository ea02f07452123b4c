// Stand-in for gRPC's call tracer (CallTracer): counts the calls that ended well and those that failed.
package unnamed;

public final class EventBuffer {
    public final LongCounter successCounter = new LongCounter();
    public final LongCounter failureCounter = new LongCounter();
}
