// Stand-in for the camera library's capture session handle: open() starts a session for a request with a session
// config, withLifecycle() releases what it holds. (SessionHandle is the RPC library's managed channel.)
package unnamed;

public class CaptureSessionHandle {
    public SessionRequest request;
    public SessionConfig config;

    public CaptureSessionHandle open(SessionRequest request, SessionConfig config) {
        this.request = request;
        this.config = config;
        return this;
    }

    public void withLifecycle() {
        this.request = null;
        this.config = null;
    }
}
