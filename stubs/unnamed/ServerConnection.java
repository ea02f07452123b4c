// Stand-in for a renamed Play services / Firebase internal (ServerConnection); only the members the code calls.
package unnamed;

public class ServerConnection {
    public void onAuthenticated(boolean a0) {
    }
    public boolean authFailed;
    public Object authToken;
    public Object channel;
    public Object connectionState;
    public Object delegate;
    public int invalidTokenCount;
    public ListItemState logger;
    public ViewAnimationGroup retryScheduler;
}
