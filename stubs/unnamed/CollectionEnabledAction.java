// Stand-in for a renamed Firebase Analytics internal: the call that turns analytics collection on or off.
package unnamed;

public final class CollectionEnabledAction implements Runnable {
    public final AnalyticsHost host;
    public final Boolean enabled;

    public CollectionEnabledAction(AnalyticsHost host, Boolean enabled) {
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        host.collectionEnabled = enabled;
    }
}
