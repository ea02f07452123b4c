// Stand-in for the renamed builder base of lite protocol-buffer messages (GeneratedMessageLite.Builder): it edits a
// mutable instance made from the default instance and hands it out on build.
package unnamed;

public class Command {
    public final MessageBase defaultInstance;
    public MessageBase instance;
    // the same message as instance, under the name most builders read it by
    public MessageBase message;
    public boolean isBuilt;

    public Command(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Operation 4 of dynamicMethod makes a new mutable instance.
        this.instance = (MessageBase) defaultInstance.dynamicMethod(4);
        this.message = instance;
    }

    // After build the built message stays as it was: later edits go to a fresh instance.
    public void copyOnWrite() {
        if (isBuilt) {
            instance = (MessageBase) defaultInstance.dynamicMethod(4);
            message = instance;
            isBuilt = false;
        }
    }

    public MessageBase build() {
        isBuilt = true;
        return instance;
    }

    // Merges another message of the same type into the one being built: each field that the other message sets (one
    // that differs from the default instance's) is copied; presence bits are joined.
    public void mergeFrom(MessageBase other) {
        copyOnWrite();
        try {
            for (java.lang.reflect.Field field : other.getClass().getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(other);
                if (java.util.Objects.equals(value, field.get(defaultInstance))) {
                    continue;
                }
                if (field.getName().startsWith("bitField") && field.getType() == int.class) {
                    value = field.getInt(instance) | (Integer) value;
                }
                field.set(instance, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // A builder over a message that it holds already and copies on its first edit (AbstractMessageBuilder).
    protected Command(MessageBase defaultInstance, MessageBase instance) {
        this.defaultInstance = defaultInstance;
        this.instance = instance;
        this.message = instance;
    }
}
