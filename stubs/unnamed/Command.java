// Stand-in for the renamed builder base of lite protocol-buffer messages (GeneratedMessageLite.Builder): it edits a
// mutable instance made from the default instance and hands it out on build.
package unnamed;

public class Command {
    public final MessageBase defaultInstance;
    public MessageBase instance;
    public boolean isBuilt;

    public Command(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Operation 4 of dynamicMethod makes a new mutable instance.
        this.instance = (MessageBase) defaultInstance.dynamicMethod(4);
    }

    // After build the built message stays as it was: later edits go to a fresh instance.
    public void copyOnWrite() {
        if (isBuilt) {
            instance = (MessageBase) defaultInstance.dynamicMethod(4);
            isBuilt = false;
        }
    }

    public MessageBase build() {
        isBuilt = true;
        return instance;
    }
}
