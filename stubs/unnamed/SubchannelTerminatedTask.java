// Stand-in for the channel's step after a subchannel has shut down with nothing pending (gRPC's transports
// terminated): the connection ends disconnected.
package unnamed;

public class SubchannelTerminatedTask implements Runnable {
    public final ConnectionManager manager;
    public final byte kind;

    public SubchannelTerminatedTask(ConnectionManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.state = ConnectionState.DISCONNECTED;
        manager.activeTransport = null;
        manager.pendingTransport = null;
    }
}
