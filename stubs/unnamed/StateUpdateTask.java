// Stand-in for the renamed library class StateUpdateTask (CameraX: posts a processing request's new state to its
// capture request), with the members that its callers use.
package unnamed;

public class StateUpdateTask implements Runnable {
    public final CaptureSource source;
    public final int state;

    public StateUpdateTask(CaptureSource source, int state) {
        this.source = source;
        this.state = state;
    }

    @Override
    public void run() {
        source.state = state;
    }
}
