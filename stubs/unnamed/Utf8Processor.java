// Stand-in for the protobuf UTF-8 processor (a renamed library class): the safe processor, which is the UTF-8
// codec of kind 0.
package unnamed;

public class Utf8Processor extends Utf8Codec {
    public Utf8Processor() {
        super((byte) 0);
    }

    /** Writes in as UTF-8 into out from offset, for up to length bytes; returns the index after the last byte. */
    public int encode(String in, byte[] out, int offset, int length) {
        return encodeUtf8(in, out, offset, length);
    }
}
