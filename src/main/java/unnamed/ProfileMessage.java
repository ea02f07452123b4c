/*
 * Message with one optional config field, backed by a default instance registered in the static
 * initializer. dynamicMethod hands the shared base class schema data, new instances, builders or
 * the default, chosen by code. newBuilder and parseFrom both start from the default.
 */
package unnamed;

public final class ProfileMessage extends ProtoMessageBase {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigMessage config;

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        // Never returns null: an unset config reads as ConfigMessage's default.
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one, so i = 4 hits case 3 and builds a new message; codes
        // without a case return null.
        switch (i - 1) {
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProfileMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProfileMessageBuilder newBuilder() {
        return (ProfileMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        ProtoMessageBase.registerDefaultInstance(ProfileMessage.class, profileMessage);
    }

    public static ProfileMessage parseFrom(ByteString3 byteString3, ExtensionLookup extensionLookup) throws InvalidMessageException {
        return (ProfileMessage) ProtoMessageBase.parsePartialFrom(DEFAULT_INSTANCE, byteString3, extensionLookup);
    }

    public static void setConfig(ProfileMessage profileMessage, ConfigMessage configMessage) {
        profileMessage.config = configMessage;
        // Sets the lowest bit of bitField0 even when configMessage is null, in which case
        // getConfig still returns the default.
        profileMessage.bitField0 |= 1;
    }
}
