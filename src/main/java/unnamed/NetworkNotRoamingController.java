/*
 * Constraint controller for work whose required network type is 4. It reports the constraint as
 * disabled whenever the tracked network state is disconnected or roaming.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        WorkLogger.makeTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker networkStateTracker) {
        super(networkStateTracker);
    }

    @Override // unnamed.ConstraintController
    public final boolean matchesNetwork(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override // unnamed.ConstraintController
    public final boolean isDisabled(Object networkState) {
        NetworkState networkState2 = (NetworkState) networkState;
        // For example, a connected but roaming state returns true.
        return !networkState2.isConnected || !networkState2.isNotRoaming;
    }
}
