// Stand-in for a renamed Play services / Firebase internal (ServiceClient); only the members the code calls.
package unnamed;

public class ServiceClient {
    public Object getService() {
        return null;
    }
    public void onSessionEnd() {
    }
}
