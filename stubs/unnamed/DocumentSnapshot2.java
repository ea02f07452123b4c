// Stand-in for a renamed Play services / Firebase internal (DocumentSnapshot2); only the members the code calls.
package unnamed;

public class DocumentSnapshot2 {
    public boolean exists() {
        return false;
    }
    public Object get(String a0) {
        return null;
    }
    public Object getData() {
        return null;
    }
    public String getId() {
        return null;
    }
}
