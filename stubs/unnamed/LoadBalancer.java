// Stand-in for gRPC's LoadBalancer (renamed): takes the resolved addresses and name resolution errors, and is asked
// to connect or shut down.
package unnamed;

public abstract class LoadBalancer {
    public static Object HAS_HEALTH_PRODUCER_LISTENER_KEY;

    // OK when the addresses were taken, else the status that rejected them.
    public abstract OperationStatus acceptResolvedAddresses(ResolvedAddresses resolvedAddresses);

    public abstract void handleNameResolutionError(OperationStatus error);

    // A balancer that connects on its own needs no request.
    public void requestConnection() {
    }

    public abstract void shutdown();
}
