// Stand-in for gRPC's Channel as the managed channel's per-authority channel extends it (renamed): its authority and
// a new call of a method.
package unnamed;

public abstract class ClientTransportFactory {
    public abstract String getAuthority();

    public abstract ClientStream newStream(MethodDescriptor methodDescriptor, CallOptions callOptions);
}
