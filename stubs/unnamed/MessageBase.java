// Stand-in for the renamed base of lite protocol-buffer messages (GeneratedMessageLite): default instances by class
// and parsing through the message's own dynamicMethod. The messages here carry no field schema, so only a message
// without fields can be parsed.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase extends MessageLite implements MessageInstance {
    private static final ConcurrentHashMap<Class, MessageBase> defaults = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int operation);

    public static void registerDefaultInstance(Class type, MessageBase instance) {
        defaults.put(type, instance);
    }

    public static MessageBase getDefaultInstanceOf(Class type) {
        return defaults.get(type);
    }

    public static MessageBase parse(MessageBase defaultInstance, ByteString3 bytes, EmptyHolder registry) throws MessageParseException {
        // Operation 4 of dynamicMethod makes a new mutable instance.
        MessageBase message = (MessageBase) defaultInstance.dynamicMethod(4);
        if (bytes != null) {
            throw new MessageParseException("Protocol message has no field schema to read bytes into "
                    + defaultInstance.getClass().getSimpleName());
        }
        return message;
    }

    // A new message read from input up to its end; a message without field schema takes no fields.
    public static MessageBase parsePartialFrom(MessageBase defaultInstance, CodedReader input, EmptyHolder registry) throws DecodeException {
        MessageBase message = (MessageBase) defaultInstance.dynamicMethod(4);
        int tag;
        try {
            tag = input.readTag();
        } catch (DecodeException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new DecodeException(e.getMessage());
        }
        if (tag != 0) {
            throw new DecodeException("Protocol message has no field schema to read field " + (tag >>> 3) + " into "
                    + defaultInstance.getClass().getSimpleName());
        }
        return message;
    }

    // Operation 5 makes a builder over this (default) instance.
    public Command createBuilder() {
        return (Command) dynamicMethod(5);
    }

    // A message without field schema has no fields to write: its serialized form is empty.
    @Override
    public int getSerializedSize(SizeSchema schema) {
        return 0;
    }

    public void serializeTo(CodedOutput output) throws java.io.IOException {
    }

    public Object invoke(int operation) {
        return dynamicMethod(operation);
    }

    // Operation 1 gives the memoized state: 1 initialized, 0 not; a message that keeps none has no required fields.
    public static boolean isInitialized(MessageBase message, boolean memoize) {
        Object state = message.dynamicMethod(1);
        return !(state instanceof Byte) || ((Byte) state).byteValue() != 0;
    }
}
