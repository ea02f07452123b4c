// Stand-in for Volley's NoConnectionError: no response came at all.
package unnamed;

public class ConnectionFailure extends ResultException {
    public ConnectionFailure(Exception cause) {
        super(cause);
    }
}
