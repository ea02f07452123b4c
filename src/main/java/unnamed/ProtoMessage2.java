/*
 * Protobuf-style message with a bit field and a byte-string payload, built around one shared
 * default instance that is created and registered with the base class when the class loads.
 * Builders, parsing and the generic dispatch all start from that default instance, and setData
 * writes the payload straight into a given message.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage2 extends ProtoMessageBase {

    public static final int FLAG_NONE = 0;

    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Starts as the empty byte string, so a fresh message never holds a null payload.
     */
    private ByteString3 data = ByteString3.EMPTY;

    /**
     * Creates a new builder for type {@link ProtoMessage2}.
     */
    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    public final int getBitField0() {
        return bitField0;
    }

    public final ByteString3 getData() {
        return data;
    }

    public static void setData(ProtoMessage2 protoMessage2, ByteStringValue byteStringValue) {
        // Null is rejected before the field is touched, so a failed call leaves the message
        // unchanged.
        Objects.requireNonNull(byteStringValue);
        protoMessage2.data = byteStringValue;
    }

    public static ProtoMessage2 parseFrom(ByteString3 byteString3, EmptyHolder emptyHolder) throws MessageParseException {
        return (ProtoMessage2) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, byteString3, emptyHolder);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one, so 3, 4, 5 and 6 yield the schema info, a new empty
        // message, a new builder and the default instance; any other code yields null.
        int index = method - 1;
        if (index == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        } else if (index == 3) {
            return new ProtoMessage2();
        } else {
            if (index == 4) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
