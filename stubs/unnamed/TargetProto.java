// Stand-in for Firestore's stored Target proto (the targets table's target_proto column): the stored bytes
// and the fields the schema migration reads. This stand-in decodes no fields of its own.
package unnamed;

public class TargetProto {
    public final byte[] encoded;
    public int targetId;
    public long lastListenSequenceNumber;
    public byte[] resumeToken;
    public QueryTarget query;

    public TargetProto(byte[] encoded) {
        this.encoded = encoded;
    }

    // The real parser fails with DecodeException on bytes that are no Target proto; this one keeps any bytes.
    public static TargetProto parseFrom(byte[] data) throws DecodeException {
        return new TargetProto(data);
    }
}
