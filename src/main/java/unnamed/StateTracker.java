/*
 * Tracks a connectivity state for a GroupedResultBase helper, starting at IDLE.
 */
package unnamed;

public final class StateTracker {

    public ConnectivityInfo stateHolder;
    public final GroupedResultBase helper;
    public ConnectivityState currentState;
    public boolean isReady = false;
    public StateTracker(GroupedResultBase helper) {
        stateHolder = ConnectivityInfo.forNonError(ConnectivityState.IDLE);
        this.helper = helper;
        currentState = ConnectivityState.IDLE;
    }

    
    public final void setState(ConnectivityState state) {
        currentState = state;
        // isReady becomes true on READY or TRANSIENT_FAILURE and false on IDLE; any other state
        // leaves it unchanged.
        if (state == ConnectivityState.READY || state == ConnectivityState.TRANSIENT_FAILURE) {
            isReady = true;
        } else if (state == ConnectivityState.IDLE) {
            isReady = false;
        }
    }
}
