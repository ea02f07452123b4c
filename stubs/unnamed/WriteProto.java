// Stand-in for the cloud database's stored write message (Firestore's Write proto) under its shrunk name: the bytes
// of one stored mutation.
package unnamed;

public class WriteProto {
    public final byte[] bytes;

    public WriteProto(byte[] bytes) {
        this.bytes = bytes;
    }

    public static WriteProto parseFrom(byte[] bytes) throws ProtoParseException {
        if (bytes == null) throw new ProtoParseException("No overlay bytes");
        return new WriteProto(bytes);
    }

    public byte[] toByteArray() {
        return bytes;
    }
}
