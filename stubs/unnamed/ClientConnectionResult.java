// Stand-in for the renamed connection result of the services client: a status code; f is success.
package unnamed;

public class ClientConnectionResult {
    public static final ClientConnectionResult f = new ClientConnectionResult(0);

    public final int statusCode;

    public ClientConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
