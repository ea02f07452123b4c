// Stand-in for protobuf's array-backed ByteString (LiteralByteString, renamed).
package unnamed;

public final class ByteStringValue extends ByteString3 {
    ByteStringValue(byte[] bytes) {
        super(bytes);
    }
}
