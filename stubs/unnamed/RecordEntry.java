// Stand-in for a renamed protobuf message that another message keeps in a repeated field; nothing here reads its
// fields.
package unnamed;

public final class RecordEntry extends GeneratedMessage {
    @Override
    public Object dispatch(int operation) {
        return operation == 4 ? new RecordEntry() : null;
    }
}
