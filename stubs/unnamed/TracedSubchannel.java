// Stand-in for gRPC's internal subchannel as its call-tracing transport reads it: the tracer of its calls.
package unnamed;

public final class TracedSubchannel {
    public final EventBuffer stats = new EventBuffer();
}
