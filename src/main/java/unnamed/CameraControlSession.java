/*
 * Links a Camera2SessionController to control-listener callbacks. A non-null callback attaches the
 * controller to the tracker, registers it with the executor scope's handler dispatch, and applies
 * the callback's options; a null callback is only stored. reset fails any active and pending
 * session requests with a CancelledUpdateException, then attaches the controller to the tracker
 * again.
 */
package unnamed;

public final class CameraControlSession implements ControlListener {

    public final Camera2SessionController cameraControl;
    public final ExecutorScope config;
    public final SessionTracker tracker;
    public OptionsTarget callback;

    public CameraControlSession(Camera2SessionController cameraControl,
            ExecutorScope config, SessionTracker tracker) {
        this.cameraControl = cameraControl;
        this.config = config;
        this.tracker = tracker;
    }

    @Override
    public final void setCallback(OptionsTarget callback) {
        this.callback = callback;
        if (callback != null) {
            this.tracker.attach(this.cameraControl);
            this.tracker.track(this.cameraControl, this.config.handlerDispatch);
            this.cameraControl.applyOptions(callback, false);
        }
    }

    @Override
    public final void reset() {
        Camera2SessionController control = this.cameraControl;
        // Fail any outstanding requests now that the control is inactive.
        synchronized (control.sessionLock) {
            SignalWithId activeRequest = control.activeSession;
            if (activeRequest != null) {
                // Each field is cleared before its signal is failed, all while holding
                // sessionLock, so other code holding the lock never sees a request that has
                // already been completed.
                control.activeSession = null;
                activeRequest.signal.completeExceptionally(
                        new CancelledUpdateException("The camera control has became inactive.", (byte) 1));
            }
            SignalWithId pendingRequest = control.pendingSession;
            if (pendingRequest != null) {
                control.pendingSession = null;
                pendingRequest.signal.completeExceptionally(
                        new CancelledUpdateException("The camera control has became inactive.", (byte) 1));
            }
        }
        this.tracker.attach(this.cameraControl);
    }
}
