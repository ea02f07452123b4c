// Stand-in for a renamed Play services / Firebase internal (ServerConnection); only the members the code calls.
package unnamed;

public class ServerConnection {
    public void onAuthenticated(boolean a0) {
    }
    public boolean authFailed;
    public Object authToken;
    // The realtime connection to the database server; close(reason) drops it.
    public interface Channel {
        void close(int reason);
    }

    // Told when a server info value (connected, authenticated, ...) changes.
    public interface Delegate {
        void onServerInfoUpdate(Codec key, Object value);
    }

    public Channel channel;
    public Object connectionState;
    public Delegate delegate;
    public int invalidTokenCount;
    public ListItemState logger;
    public ViewAnimationGroup retryScheduler;
    // App Check state of the connection: failures in a row, the token sent, and whether to fetch a new one.
    public int appCheckFailureCount;
    public String appCheckToken;
    public boolean forceTokenRefresh;

    // Sends again what the connection had in progress; with no server here nothing is in progress.
    public void restoreState() {
    }
}
