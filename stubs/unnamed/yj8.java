// Stand-in for a renamed library internal (yj8); only the members the code calls.
package unnamed;

public class yj8 {
    public Object getKeysList() {
        return null;
    }
    public byte[] getPrimaryId() {
        return null;
    }
    public int serializedSize(Object a0) {
        return 0;
    }
    public void writeTo(ProtoOutputBuffer a0) {
    }
}
