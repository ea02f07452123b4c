/*
 * Protocol-buffer style message with no fields, whose single default instance is created and
 * registered at class load. Parsing runs against that instance, and dynamicMethod hands out shared
 * or fresh objects by operation number.
 */
package unnamed;

/**
 * Message without fields.
 */
public final class DefaultProtoMessage extends GeneratedMessage {
    private static final DefaultProtoMessage DEFAULT_INSTANCE;

    static {
        DefaultProtoMessage defaultInstance = new DefaultProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(DefaultProtoMessage.class, defaultInstance);
    }

    public static DefaultProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void parseMessage(
            ByteString3 data, final EmptyHolder extensionRegistry)
            throws MessageParseException {
        GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // returns the message info, a new instance, a builder or the default instance, by operation
    @Override
    public final Object dynamicMethod(
            final int method) {
        // The switch is on method - 1: method 3 returns the message info, 4 a new instance, 5 a
        // builder, 6 the default instance, and any other value null.
        switch (method - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new DefaultProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
