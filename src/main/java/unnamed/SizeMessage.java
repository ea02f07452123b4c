/*
 * Message with width, height and an optional HmacParams config, following the same
 * default-instance pattern as the other messages. Static initialization registers the default,
 * dynamicMethod serves schema, instances and builders, and parseFrom starts from the default. Only
 * setConfig marks a bit in bitField; the width setter writes the field alone.
 */
package unnamed;

public final class SizeMessage extends ProtoMessageBase {
    private static final SizeMessage DEFAULT_INSTANCE;
    private int bitField;
    private HmacParams config;
    private int height;
    private int width;

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final HmacParams getConfig() {
        HmacParams hmacParams = this.config;
        // Never null: an unset config reads as HmacParams' default.
        return hmacParams == null ? HmacParams.getDefaultInstance() : hmacParams;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SizeMessage();
            case 4:
                return new SizeMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SizeMessageBuilder newBuilder() {
        return (SizeMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        SizeMessage sizeMessage = new SizeMessage();
        DEFAULT_INSTANCE = sizeMessage;
        ProtoMessageBase.registerDefaultInstance(SizeMessage.class, sizeMessage);
    }

    public static SizeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setWidth(SizeMessage sizeMessage, int i) {
        // No bit is set, so a width of 0 looks the same as one never set.
        sizeMessage.width = i;
    }

    public static void setConfig(SizeMessage sizeMessage, HmacParams hmacParams) {
        sizeMessage.config = hmacParams;
        // Sets the lowest bit of bitField even for a null config.
        sizeMessage.bitField |= 1;
    }

    public static SizeMessage parseFrom(ByteString3 byteString3, ExtensionLookup extensionLookup) throws InvalidMessageException {
        return (SizeMessage) ProtoMessageBase.parsePartialFrom(DEFAULT_INSTANCE, byteString3, extensionLookup);
    }
}
