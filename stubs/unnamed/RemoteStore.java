// Stand-in for several renamed Firebase internals under one name: the realtime database's context (run loop,
// event targets, auth token, loggers), Firestore's remote store (streams, network state) and In-App Messaging's
// display scheduler (active message, campaign cache).
package unnamed;

public class RemoteStore {
    public Object dispatcher;
    public Object eventDispatcher;
    public Object stateDispatcher;
    public Object runLoop;
    public Object authToken;
    public Object firebaseApp;
    public Object networkState;
    public Object activeMessage;
    public Object cacheClient;
    public ApiClient apiClient;
    public boolean streamsRunning;
    public boolean enabled = true;
    public int restarts;

    public ApiClient getApiClient() {
        return apiClient;
    }

    public MultiTypeHolder4 getLogger(String component) {
        return new MultiTypeHolder4(component);
    }

    public Object forTag(String tag) {
        return getLogger(tag);
    }

    // Streams are stopped and started again (there is no server, so they stay idle).
    public void restartStreams() {
        restarts++;
    }

    // In-App Messaging's display callbacks: a click or a dismissal ends the active message (no server to tell).
    public void sendEvent(ClickType type) {
        activeMessage = null;
    }

    public void cancel(CancelReason reason) {
        activeMessage = null;
    }
}
