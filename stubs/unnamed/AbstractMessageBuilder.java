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
}
