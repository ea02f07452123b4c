// Stand-in for the renamed base of lite protocol-buffer messages under another name; it is MessageBase.
package unnamed;

public abstract class CommandHost extends MessageBase {
    // The parser a message's operation 6 hands out (the same as GeneratedMessage.parserFor).
    public static MessageParser createParser(Class type) {
        return GeneratedMessage.parserFor(type);
    }

    public static MessageParser getParserForType(Class type) {
        return GeneratedMessage.parserFor(type);
    }

    // A message parsed from bytes: a message without field schema (MessageBase.parse) reads only empty input.
    public static MessageBase parseFromBytes(MessageBase defaultInstance, byte[] data, DefaultInstanceHolder registry) throws ProtoParseException {
        if (data.length != 0) {
            throw new ProtoParseException("Protocol message has no field schema to read bytes into "
                    + defaultInstance.getClass().getSimpleName());
        }
        return (MessageBase) defaultInstance.dynamicMethod(4);
    }
}
