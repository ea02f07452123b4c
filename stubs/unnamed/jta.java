// Stand-in for the renamed library class jta, with the members that its callers use.
package unnamed;

public class jta {
    // As gRPC's call tracer that a subchannel's stream tracer (DelegatingTransferListener) counts finished calls in.
    public final RecorderConfig config = new RecorderConfig();
    public final CallCounters counters = new CallCounters();
}
