// Stand-in for a renamed Play services / Firebase internal (RemoteRef); only the members the code calls.
package unnamed;

public class RemoteRef {
    public Object child(String a0) {
        return null;
    }
    public String getKey() {
        return null;
    }
}
