// Stand-in for GeneratedMessage (renamed library class): protobuf's GeneratedMessageLite under another name; it is MessageBase.
package unnamed;

public abstract class GeneratedMessage extends MessageBase {
    // fields of the wire that the message does not know; the shared EMPTY set until one is stored
    public UnknownFields unknownFields = UnknownFields.EMPTY;

    // The parser that a message's operation 6 hands out (protobuf-lite's DefaultInstanceBasedParser).
    public static MessageParser parserFor(Class type) {
        return new InstanceParser(getDefaultInstanceOf(type));
    }

    public static final class InstanceParser implements MessageParser {
        public final MessageBase defaultInstance;

        public InstanceParser(MessageBase defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public MessageBase parseFrom(ByteString3 bytes, EmptyHolder registry) throws MessageParseException {
            return MessageBase.parse(defaultInstance, bytes, registry);
        }
    }
}
