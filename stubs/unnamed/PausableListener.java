// Stand-in for gRPC's pausable health listener: while paused it keeps the latest state (lastState) and forwards
// nothing.
package unnamed;

public class PausableListener {
    public boolean paused;
    public Object lastState;
}
