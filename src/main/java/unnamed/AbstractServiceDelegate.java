/*
 * Ends a session for the owning app: fetches its ServiceClient, requires it to be initialized,
 * then forwards onSessionEnd to it.
 */
package unnamed;

public abstract class AbstractServiceDelegate extends AlignmentBase {
    public final void onSessionEnd() {
        ServiceClient client = ((AppMeasurementApp) this.owner).serviceClient;
        AppMeasurementApp.requireInitialized(client);
        client.onSessionEnd();
    }

    public AbstractServiceDelegate(AppMeasurementApp app) {
        super(app);
    }
}
