// Stand-in for the renamed library class RequestTracker (CameraX's tracker of one capture request), with the members
// that its callers use.
package unnamed;

public class RequestTracker {
    // Set once the request is aborted: its state changes are no longer posted.
    public boolean aborted;
    // The capture request whose executor reports the state.
    public CaptureSource source;
}
