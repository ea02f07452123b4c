// Stand-in for gRPC's call-tracing transport stream (InternalSubchannel.CallTracingTransport's stream): the
// subchannel whose tracer counts each call's end.
package unnamed;

public final class CallTracingStream {
    public final TracedSubchannel channel;

    public CallTracingStream(TracedSubchannel channel) {
        this.channel = channel;
    }
}
