package unnamed;

/**
 * A family sharing member's request to the purchase server (TaskCompleteCallback kind 4): a string request with the
 * given method (Volley's numbering, 0 GET) whose signed-in token task came before it.
 */
public final class FamilyMemberRequest extends HttpRequest {
    public FamilyMemberRequest(String url, Object listener, Object errorListener, Object task, byte method) {
        super(method, url, listener, errorListener);
        this.task = task;
    }
}
