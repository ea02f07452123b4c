/*
 * Reacts to an auto-refresh toggle: when it is switched off, the heartbeat controller obtained
 * from the app's provider registers a heartbeat.
 */
package unnamed;

public final class AppCheckAutoRefreshListener implements ToggleListener {
    public final FirebaseAppProvider firebaseApp;

    public AppCheckAutoRefreshListener(FirebaseAppProvider firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    @Override
    public final void onAutoRefreshToggled(boolean isEnabled) {
        if (!isEnabled) {
            ((HeartbeatController) this.firebaseApp.heartbeatControllers.get()).registerHeartbeat();
        }
    }
}
