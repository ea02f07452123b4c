// Stand-in for a network monitor's reachability state.
package unnamed;

public enum ReachabilityStatus {
    REACHABLE,
    UNREACHABLE
}
