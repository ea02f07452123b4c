// Stand-in for a renamed library class that ProtoWriter uses.
package unnamed;

public class Utf8Processor {
    public int encodedLength(String p0) {
        return 0;
    }

    public void encode(String p0, byte[] p1, int p2, int p3) {
    }
}
