// Stand-in for Volley's request errors that may be retried (TimeoutError, ServerError, AuthFailureError under
// one renamed name): with the server's response when one came.
package unnamed;

public class RequestFailure extends ResultException {
    public RequestFailure() {
        super();
    }

    public RequestFailure(HighlightController response) {
        super(response);
    }
}
