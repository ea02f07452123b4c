package unnamed;

/**
 * The transfer screen's state while the old app's progress moves to the cloud: the slot its events
 * reach the screen through, whether the transfer is running (awaitingApp, active) and whether it
 * has finished.
 */
public class ProgressHost {
    public Object callback;
    public boolean awaitingApp;
    public boolean active;
    public boolean isComplete;

    // When a learned item is due again: the same period rule as the cloud sync's.
    public static long computeExpiry(int periodType, long time) {
        return SyncController.computeExpiry(periodType, time);
    }
}
