// Stand-in for Firestore's OnlineStateTracker: the backend's online state (0 unknown, 1 waiting for the first
// answer, 2 online, 3 offline) and the timer that gives up waiting.
package unnamed;

public class ConnectivityStateTracker {
    public int state;
    public Object timeoutTask;

    public void logStateMessage(String message) {
        android.util.Log.d("OnlineStateTracker", message);
    }

    public void setState(int state) {
        this.state = state;
    }
}
