/*
 * A message type with a long, a string and a presence bit field. Its shared default instance is
 * created and registered with the message runtime when the class loads.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessage {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private long value_;
    private String text_ = "";

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessage.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method) {
        // Requests are shifted down by one. After the shift, 2 gives the message info, 3 a new
        // instance, 4 a factory, 5 the shared default, 6 the parser, and anything else null; for
        // example, method 6 maps to 5 and returns the default instance.
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        if (index != 6) {
                            return null;
                        }
                        return GeneratedMessage.parserFor(LiteMessage.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            }
            return new LiteMessage();
        }
        Object[] objects = {"", "", ""};
        LiteMessage liteMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo(liteMessage, "", objects);
    }
}
