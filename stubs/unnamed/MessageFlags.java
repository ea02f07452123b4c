// Stand-in for protobuf's MessageLite: a message whose size its schema can tell.
package unnamed;

public interface MessageFlags {
    default int serializedSize(MessageSchema4 schema) {
        return schema.getSerializedSize((MessageInstance) this);
    }
}
