package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class ProtoSettingsMessage extends ProtoMessage {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0;
    private SettingsData settings;
    private ByteString3 unknownFields = ByteString3.EMPTY;

    public static CryptoWrapper newBuilder() {
        return (CryptoWrapper) DEFAULT_INSTANCE.newBuilderForType();
    }

    static {
        ProtoMessage.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static void setUnknownFields(ProtoSettingsMessage protoSettingsMessage, ByteStringValue byteStringValue) {
        Objects.requireNonNull(byteStringValue);
        protoSettingsMessage.unknownFields = byteStringValue;
    }

    public static ProtoSettingsMessage parseFrom(ByteArrayInputStream byteArrayInputStream, EmptyHolder emptyHolder) throws ProtoParseException {
        ProtoMessage message = ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, new StreamInput(byteArrayInputStream), emptyHolder);
        ProtoMessage.checkInitialized(message);
        return (ProtoSettingsMessage) message;
    }

    public static void setSettings(ProtoSettingsMessage protoSettingsMessage, SettingsData settingsData) {
        protoSettingsMessage.settings = settingsData;
        protoSettingsMessage.bitField0 |= 1;
    }

    @Override
    public final Object newInstanceOfType(int i) {
        switch (i - 1) {
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new CryptoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ByteString3 getUnknownFields() {
        return this.unknownFields;
    }
}
