// Stand-in for a renamed Play services / Firebase internal (RemoteQuery); only the members the code calls.
package unnamed;

public class RemoteQuery {
    public RemoteQuery orderByChild(String a0) {
        return null;
    }
    public RemoteQuery startAtValue(long a0) {
        return null;
    }
}
