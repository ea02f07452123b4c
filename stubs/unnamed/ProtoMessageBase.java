// Stand-in for protobuf's GeneratedMessageLite under another shrunk name; it is MessageBase, with the parse calls
// under the names and exceptions that these messages use.
package unnamed;

public abstract class ProtoMessageBase extends MessageBase {
    public static void registerDefault(Class type, MessageBase instance) {
        registerDefaultInstance(type, instance);
    }

    public static MessageBase parseMessage(MessageBase defaultInstance, ByteString3 bytes, EmptyHolder registry) throws MessageParseException {
        return parse(defaultInstance, bytes, registry);
    }

    public static MessageBase parseFromInternal(MessageBase defaultInstance, ByteString3 bytes, EmptyHolder registry) throws ProtoParseException {
        try {
            return parse(defaultInstance, bytes, registry);
        } catch (MessageParseException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }

    public static MessageBase parsePartialFrom(MessageBase defaultInstance, ByteString3 bytes, ExtensionLookup registry) throws InvalidMessageException {
        try {
            return parse(defaultInstance, bytes, null);
        } catch (MessageParseException e) {
            throw new InvalidMessageException(e.getMessage());
        }
    }

    // parseMessage with the extension registry under the name that other messages hand in.
    public static MessageBase parseMessage(MessageBase defaultInstance, ByteString3 bytes, ProtoExtensionRegistry registry) throws ProtoParseException {
        return parseFromInternal(defaultInstance, bytes, EmptyHolder.INSTANCE);
    }

    // The message's operations under the name that some messages override (handleMethod): the same as dynamicMethod.
    @Override
    public Object dynamicMethod(int operation) {
        return handleMethod(operation);
    }

    public Object handleMethod(int operation) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no operation " + operation);
    }
}
