// Stand-in for protobuf's ByteString under its other renamed name; it is ByteString2.
package unnamed;

public class ByteSequence extends ByteString2 {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    public ByteSequence(byte[] data) {
        super(data);
    }
}
