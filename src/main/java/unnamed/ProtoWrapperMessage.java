/*
 * A protobuf-lite message with a version, a header and a details submessage. presenceBits records
 * which submessages were set: 0x1 for header, 0x2 for details. The static block registers a shared
 * default instance with GeneratedMessageLite, and newBuilder, parseFrom and p all work from that
 * instance. getHeader and getDetails never return null: an unset submessage yields its type's
 * default instance.
 */
package unnamed;

public final class ProtoWrapperMessage extends GeneratedMessageLite {
    public static final int UNSET_VALUE = 0;
    private static final ProtoWrapperMessage DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new ProtoWrapperMessage();
        GeneratedMessageLite.k(ProtoWrapperMessage.class, ProtoWrapperMessage.DEFAULT_INSTANCE);
    }

    public static void setDetails(final ProtoWrapperMessage message, final DetailsMessage details) {
        message.details = details;
        // Marks details present; nothing in this class clears the bit.
        message.presenceBits |= 0x2;
    }

    public static MessageBuilder newBuilder() {
        // Builders start from the shared default instance through q.
        return (MessageBuilder) ProtoWrapperMessage.DEFAULT_INSTANCE.q();
    }

    public static ProtoWrapperMessage parseFrom(final ByteString3 data, final ov8 extensionRegistry) throws ew8 {
        // Parses with the default instance as template; a failure surfaces as ew8.
        return (ProtoWrapperMessage) GeneratedMessageLite.t(ProtoWrapperMessage.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    private int version;
    private int presenceBits;
    private HeaderMessage header;
    private DetailsMessage details;

    public static void setHeader(final ProtoWrapperMessage message, final HeaderMessage header) {
        message.header = header;
        // Marks header present; nothing in this class clears the bit.
        message.presenceBits |= 0x1;
    }

    // 0: memoized initialization, 2: message info, 3: new instance, 4: new builder, 5: default instance
    @Override
    public final Object p(final int n) {
        // The switch runs on n-1, so the codes in the comment above are n-1 values. For example,
        // p(4) lands on case 3 and returns a fresh instance. Codes 1 and anything above 5 return
        // null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Builds the schema description for the runtime from the default instance, an info
                // string and a four-element array.
                final Object[] array = {"", "", "", ""};
                final ProtoWrapperMessage defaultInstance = ProtoWrapperMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", array);
            }
            case 3: {
                return new ProtoWrapperMessage();
            }
            case 4: {
                return new MessageBuilder(ProtoWrapperMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoWrapperMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    public final int getVersion() {
        return this.version;
    }

    public final HeaderMessage getHeader() {
        final HeaderMessage header = this.header;
        return (header == null) ? HeaderMessage.getDefaultInstance() : header;
    }

    public final DetailsMessage getDetails() {
        final DetailsMessage details = this.details;
        return (details == null) ? DetailsMessage.getDefaultInstance() : details;
    }
}
