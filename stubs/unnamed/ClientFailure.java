// Stand-in for Volley's ClientError: the server answered with a 4xx status (other than 401/403).
package unnamed;

public class ClientFailure extends ResultException {
    public ClientFailure(HighlightController response) {
        super(response);
    }
}
