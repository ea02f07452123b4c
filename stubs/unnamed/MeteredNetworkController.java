// Stand-in for the work scheduler's "network metered" controller (WorkManager NetworkMeteredController): met when
// the network is connected and metered.
package unnamed;

public class MeteredNetworkController extends ConstraintController {
    public MeteredNetworkController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean matchesNetwork(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public boolean isDisabled(Object value) {
        return !((NetworkState) value).isConnected || !((NetworkState) value).isMetered;
    }
}
