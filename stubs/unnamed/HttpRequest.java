// Another name of the string request (EmailVerifyRequest), with nothing of its own.
package unnamed;

public class HttpRequest extends EmailVerifyRequest {
    public HttpRequest(int method, String url, Object listener, Object errorListener) {
        super(method, url, listener, errorListener);
    }

    public HttpRequest(Object owner, Object listener, Object errorListener, Object task) {
        super(owner, listener, errorListener, task);
    }
}
