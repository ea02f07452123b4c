// Stand-in for Firestore's BsonBinaryData (a subtype and its bytes).
package unnamed;

public final class BinaryValue {
    public final int subtype;
    public final ByteString2 data;

    public BinaryValue(int subtype, ByteString2 data) {
        this.subtype = subtype;
        this.data = data;
    }
}
