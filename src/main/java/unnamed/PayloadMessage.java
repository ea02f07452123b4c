/*
 * Message type with a text, a byte payload and a kind, built on GeneratedMessage. One shared
 * default instance is registered at class load and backs the builders and parsing. Fields change
 * through static setters, and getKind turns the stored number back into a kind value.
 */
package unnamed;

import java.util.Objects;

public final class PayloadMessage extends GeneratedMessage {
    private static final PayloadMessage DEFAULT_INSTANCE;

    static {
        PayloadMessage s = new PayloadMessage();
        DEFAULT_INSTANCE = s;
        // Registered during class load, so parseFrom and the builders can find the default before
        // any instance exists.
        GeneratedMessage.registerDefaultInstance(PayloadMessage.class, s);
    }

    private String text = "";
    /**
     * Starts as the empty byte string, not null, and the setters keep both references non-null.
     */
    private ByteString3 payload = ByteString3.EMPTY;
    private int kind;

    public static void setText(PayloadMessage s, String value) {
        Objects.requireNonNull(value);
        s.text = value;
    }

    public static void setPayload(PayloadMessage s, ByteString3 value) {
        Objects.requireNonNull(value);
        s.payload = value;
    }

    public static void setKind(PayloadMessage s, int kindValue) {
        // The stored number is two less than the value given; for example, setKind(s, 3) stores 1.
        s.kind = kindValue - 2;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder newBuilderFrom(PayloadMessage instance) {
        // A fresh builder from the default instance takes in the fields of the given message.
        MessageBuilder builder = (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(instance);
        return builder;
    }

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayloadMessage parseFrom(byte[] data, EmptyHolder registry) throws InvalidProtocolBufferException {
        return (PayloadMessage) GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, data, registry);
    }

    public final String getText() {
        return text;
    }

    public final ByteString3 getPayload() {
        return payload;
    }

    // An unrecognized stored value reports kind 1.
    public final int getKind() {
        int v = KindValues.forNumber(kind);
        if (v == 0) {
            v = 1;
        }
        return v;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method minus one: method 3 returns the message info, 4 a new instance, 5 a
        // new builder and 6 the default instance; any other value returns null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PayloadMessage();
            case 4:
                return new MessageBuilder(PayloadMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
