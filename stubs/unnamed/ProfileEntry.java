// Stand-in for a renamed protobuf message that the profile configuration lists as entries; nothing here reads its
// fields.
package unnamed;

public final class ProfileEntry extends GeneratedMessage {
    @Override
    public Object dispatch(int operation) {
        return operation == 4 ? new ProfileEntry() : null;
    }
}
