// Stand-in for a renamed Firebase Analytics internal: the call that sets the analytics user id.
package unnamed;

public final class AnalyticsAction implements Runnable {
    public final AnalyticsHost host;
    public final String userId;
    public final byte kind;

    public AnalyticsAction(AnalyticsHost host, String userId, byte kind) {
        this.host = host;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.userId = userId;
    }
}
