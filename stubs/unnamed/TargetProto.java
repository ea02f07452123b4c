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

    public static TargetProto parseFrom(byte[] data) {
        return new TargetProto(data);
    }
}
