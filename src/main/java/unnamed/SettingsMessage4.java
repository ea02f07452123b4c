/*
 * Protocol message holding an optional config submessage tracked by a presence bit, an int type
 * and a byte payload. Static setters change the instance passed to them directly. Parsing and
 * builder creation both start from one default instance, which the static block creates and
 * registers.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage4 extends GeneratedMessage {
    public static final int DEFAULT_TYPE;
    private int bitField;
    private ConfigMessage config;
    private int type_;
    private ByteString3 payPayload_;
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    
    public SettingsMessage4() {
        super();
        this.payPayload_ = ByteString3.EMPTY;
    }
    
    /**
     * Also sets bit 0x1 in bitField, which marks the config as present.
     */
    public static void setConfig(final SettingsMessage4 message, final ConfigMessage value) {
        message.config = value;
        message.bitField |= 0x1;
    }
    
    public static void clearType(final SettingsMessage4 message) {
        message.type_ = 0;
    }
    
    /**
     * Null is refused with a NullPointerException; the field starts as the empty byte string.
     */
    public static void setPayload(final SettingsMessage4 message, final ByteString3 value) {
        Objects.requireNonNull(value);
        message.payPayload_ = value;
    }
    
    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder)SettingsMessage4.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static SettingsMessage4 parseFrom(final ByteString3 data, final EmptyHolder extensionRegistry) throws MessageParseException {
        return (SettingsMessage4)GeneratedMessage.parsePartialFrom(SettingsMessage4.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    @Override
    public final Object dynamicMethod(final int method) {
        // After the shift, method 3 yields message info, 4 a new instance, 5 a builder and 6 the
        // default instance; any other value returns null.
        switch (method - 1) {
            case 2: {
                return new RawMessageInfo(SettingsMessage4.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 3: {
                return new SettingsMessage4();
            }
            case 4: {
                return new SettingsBuilder(SettingsMessage4.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage4.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    public final int getType() {
        return this.type_;
    }
    
    public final ConfigMessage getConfig() {
        final ConfigMessage config = this.config;
        // An unset config reads as the config default instance, never as null.
        return (config == null) ? ConfigMessage.getDefaultInstance() : config;
    }
    
    public final ByteString3 getPayload() {
        return this.payPayload_;
    }
    
    static {
        DEFAULT_TYPE = 0;
        // The instance must exist before registration and before any newBuilder or parseFrom call,
        // since both read it.
        DEFAULT_INSTANCE = new SettingsMessage4();
        GeneratedMessage.registerDefaultInstance(SettingsMessage4.class, SettingsMessage4.DEFAULT_INSTANCE);
    }
}
