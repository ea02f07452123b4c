// Stand-in for a stream's lifecycle state (renamed enum); the code only names the idle state.
package unnamed;

public enum StreamState {
    IDLE
}
