// Stand-in for gRPC's per-method service config (ManagedChannelServiceConfig.MethodInfo, renamed); DEFAULT is the
// call option key a call carries its method config under.
package unnamed;

public class MethodConfig {
    public static final NameKey DEFAULT = new NameKey("io.grpc.internal.ManagedChannelServiceConfig.MethodInfo", (byte) 2);
}
