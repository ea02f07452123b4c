// Stand-in for the work scheduler's "network connected" controller (WorkManager NetworkConnectedController).
package unnamed;

public class NetworkController extends TrackerController {
    public NetworkController(ConstraintTracker tracker) {
        super(tracker, (byte) 2);
    }
}
