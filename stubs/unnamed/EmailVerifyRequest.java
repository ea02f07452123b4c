// Stand-in for Volley's StringRequest under one of its renamed names: a request whose text response goes to
// its listener and whose failure goes to its error listener (with no network, the queue fails it).
package unnamed;

public class EmailVerifyRequest extends BaseRequest {
    public final Object listener;
    public final Object errorListener;
    public Object owner;
    public Object task;
    public CacheRecord cacheEntry;

    public EmailVerifyRequest(int method, String url, Object listener, Object errorListener) {
        super(method, url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    // A POST request of owner, finishing task.
    public EmailVerifyRequest(Object owner, Object listener, Object errorListener, Object task) {
        super(1, null);
        this.owner = owner;
        this.listener = listener;
        this.errorListener = errorListener;
        this.task = task;
    }
}
