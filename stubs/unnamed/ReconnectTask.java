// Stand-in for gRPC's channel reconnect back-off task: scheduling marks a reconnect as pending; no connection is
// ever opened here.
package unnamed;

public final class ReconnectTask {
    public boolean scheduled;

    public void schedule() {
        scheduled = true;
    }
}
