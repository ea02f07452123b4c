// Stand-in for a renamed Play services / Firebase internal (ApiCallbackManager); only the members the code calls.
package unnamed;

public class ApiCallbackManager {
    public Object deliverResult(ConnectionResult a0) {
        return null;
    }
    public void onResult(int a0) {
    }
    // The connected API client that the calls run against.
    public Object client;
}
