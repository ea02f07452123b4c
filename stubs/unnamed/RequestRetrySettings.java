// Stand-in for Volley's retry policy under another of its renamed names (another name of RequestRetryPolicy with
// nothing of its own).
package unnamed;

public class RequestRetrySettings extends RequestRetryPolicy {
    public RequestRetrySettings(int timeoutMs) {
        super(timeoutMs);
    }
}
