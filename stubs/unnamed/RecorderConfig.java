// Stand-in for the renamed settings of gRPC's call tracer (the call recorder that a subchannel's stream tracer
// counts finished calls in): the two sinks that take the counts; with neither attached, nothing is counted.
package unnamed;

public final class RecorderConfig {
    public Object primarySink;
    public Object secondarySink;
}
