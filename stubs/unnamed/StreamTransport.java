// Stand-in for gRPC's client transport (renamed): a new stream of a method call. No connection is made from here, so
// every stream fails as unavailable.
package unnamed;

public class StreamTransport {
    public CallStream newStream(MethodInfo method, HeaderMetadata headers, CallSettings callSettings, StreamTracer[] tracers) {
        CallStream stream = new CallStream();
        stream.failure = OperationStatus.UNAVAILABLE.withDescription("No connection is made from this build");
        return stream;
    }
}
