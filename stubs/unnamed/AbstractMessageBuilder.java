// Stand-in for protobuf's GeneratedMessageLite.Builder as the message set schema reads it (renamed): the message it
// builds.
package unnamed;

public class AbstractMessageBuilder {
    public BuilderParent instance;

    public AbstractMessageBuilder() {
    }

    public AbstractMessageBuilder(BuilderParent instance) {
        this.instance = instance;
    }

    // A built or default message stays as it is: edits go to a new mutable copy.
    public void copyOnWrite() {
        if (instance != null && !instance.isMutable()) {
            instance = instance.newMutableCopy();
        }
    }
}
