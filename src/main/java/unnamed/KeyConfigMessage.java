/*
 * Protobuf-lite style message holding a config, a count and key and value byte strings. A default
 * instance is created and registered when the class loads, and it backs newBuilder, parsing and
 * the reflective dynamicMethod hooks. Static setters change a message directly; only config
 * presence is tracked, in bit 1 of bitField0.
 */
package unnamed;

import java.util.Objects;

public final class KeyConfigMessage extends GeneratedMessage {
    public static final int FIELD_NUMBER = 0;
    private static final KeyConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count_;
    private ConfigMessage config_;
    /**
     * key_ and value_ start as the shared empty byte string, never null.
     */
    private ByteString3 key_ = ByteString3.EMPTY;
    private ByteString3 value_ = ByteString3.EMPTY;

    static {
        KeyConfigMessage eVar = new KeyConfigMessage();
        DEFAULT_INSTANCE = eVar;
        GeneratedMessage.registerDefault(KeyConfigMessage.class, eVar);
    }

    public static void setConfig(KeyConfigMessage message, ConfigMessage confVar) {
        message.config_ = confVar;
        // Marks config as present; nothing in this class clears the bit.
        message.bitField0 |= 1;
    }

    public static void clearCount(KeyConfigMessage message) {
        message.count_ = 0;
    }

    public static void setKeyBytes(KeyConfigMessage message, ByteStringValue bytes) {
        // A null byte string throws NullPointerException before anything is stored.
        Objects.requireNonNull(bytes);
        message.key_ = bytes;
    }

    public static void setValueBytes(KeyConfigMessage message, ByteStringValue bytes) {
        Objects.requireNonNull(bytes);
        message.value_ = bytes;
    }

    public static KeyConfigBuilder newBuilder() {
        return (KeyConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses with the default instance as the prototype; bad input throws
     * InvalidProtocolBufferException.
     */
    public static KeyConfigMessage parseFrom(ByteString3 bytes, EmptyHolder registry) throws InvalidProtocolBufferException {
        return (KeyConfigMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public final ByteString3 getValueBytes() {
        return this.value_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one, so 3 returns schema info, 4 a new empty message, 5
        // a builder and 6 the default instance; any other value gives null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new KeyConfigMessage();
            case 4:
                return new KeyConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage confVar = this.config_;
        // An unset config reads as the default ConfigMessage instead of null.
        if (confVar == null) {
            confVar = ConfigMessage.getDefaultInstance();
        }
        return confVar;
    }

    public final ByteString3 getKeyBytes() {
        return this.key_;
    }
}
