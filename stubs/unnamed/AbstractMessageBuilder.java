// Stand-in for protobuf's GeneratedMessageLite.Builder as the message set schema reads it (renamed): the message it
// builds. It is the builder base under its other name, Command.
package unnamed;

public class AbstractMessageBuilder extends Command {
    public BuilderParent instance;

    public AbstractMessageBuilder() {
        super(null, null);
    }

    public AbstractMessageBuilder(BuilderParent instance) {
        super(instance, instance);
        this.instance = instance;
    }

    // A built or default message stays as it is: edits go to a new mutable copy.
    public void copyOnWrite() {
        if (instance != null && !instance.isMutable()) {
            instance = instance.newMutableCopy();
            super.instance = instance;
            message = instance;
        }
    }
}
