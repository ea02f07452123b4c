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
}
