// Stand-in for Volley's StringRequest under another of its renamed names (another name of EmailVerifyRequest with
// nothing of its own).
package unnamed;

public class TextRequest extends EmailVerifyRequest {
    public TextRequest(int method, String url, Object listener, Object errorListener) {
        super(method, url, listener, errorListener);
    }
}
