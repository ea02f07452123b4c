// Stand-in for a renamed Play services / Firebase internal (SizedMessage); only the members the code calls.
package unnamed;

public class SizedMessage {
    public Object getSerializedSize() {
        return null;
    }
}
