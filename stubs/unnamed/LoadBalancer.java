// Stand-in for gRPC's LoadBalancer (renamed): takes the resolved addresses and name resolution errors, and is asked
// to connect or shut down.
package unnamed;

public abstract class LoadBalancer {
    public static Object HAS_HEALTH_PRODUCER_LISTENER_KEY;

    // OK when the addresses were taken, else the status that rejected them; a balancer that takes none rejects an
    // empty list as a resolution error.
    public OperationStatus acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        if (resolvedAddresses.addresses.isEmpty()) {
            OperationStatus unavailable = OperationStatus.UNAVAILABLE.withDescription("NameResolver returned no usable address. addrs=" + resolvedAddresses.addresses + ", attrs=" + resolvedAddresses.attributes);
            handleNameResolutionError(unavailable);
            return unavailable;
        }
        return OperationStatus.OK;
    }

    public abstract void handleNameResolutionError(OperationStatus error);

    // A balancer that connects on its own needs no request.
    public void requestConnection() {
    }

    // A balancer that holds no subchannel has nothing to release.
    public void shutdown() {
    }
}
