// Stand-in for gRPC's ConnectivityStateManager (renamed): the channel's current connectivity state.
package unnamed;

public class ConnectivityStateManager {
    public ConnectivityState state = ConnectivityState.IDLE;

    public void gotoState(ConnectivityState newState) {
        Preconditions4.checkNotNull(newState, "newState");
        // Once shut down, the channel stays shut down.
        if (state != newState && state != ConnectivityState.SHUTDOWN) {
            state = newState;
        }
    }
}
