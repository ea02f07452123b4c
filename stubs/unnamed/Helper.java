// Stand-in for gRPC's graceful-switch load balancer (renamed) as its default balancer reads it: the channel's helper
// that takes the picker updates.
package unnamed;

public class Helper {
    public BalancerHelper stateUpdater;
}
