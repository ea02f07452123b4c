/*
 * Message class with a name, a label, a version, a payload and a map from strings to
 * ConfigEntryMessage. Loading the class creates one shared default instance and registers it.
 * parseFrom parses input against that default and applies ensureInitialized. dispatch answers
 * numbered requests for flags, layout, new instances, a factory, the default and a parser.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ProtoConfigMessage extends CommandHost {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private long version;
    /**
     * Every field starts out empty, so the default instance reports empty values.
     */
    private SealableMap entries = SealableMap.EMPTY;
    private String name = "";
    private ByteBlock payload = ByteBlock.EMPTY;
    private String label = "";

    static {
        ProtoConfigMessage configMessageV2 = new ProtoConfigMessage();
        DEFAULT_INSTANCE = configMessageV2;
        // Registering the default lets the generic CommandHost code look up this class's default
        // instance.
        CommandHost.registerDefault(ProtoConfigMessage.class, configMessageV2);
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfigMessage parseFrom(MessageInput input, ExtensionTable registry) throws MessageParseException {
        ProtoConfigMessage configMessageV2 = DEFAULT_INSTANCE;
        CommandHost parsed = CommandHost.parseMessage(configMessageV2, input, registry);
        CommandHost.ensureInitialized(parsed);
        return (ProtoConfigMessage) parsed;
    }

    @Override // unnamed.CommandHost
    public final Object dispatch(int i) {
        // Codes are shifted to start at 0: code 1 gives byte 1, 3 gives layout info, 4 a new
        // message, 5 a factory, 6 the default and 7 a parser. Code 2 and unknown codes give null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 == 6) {
                            return CommandHost.createParser(DEFAULT_INSTANCE.getClass());
                        }
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            }
            return new ProtoConfigMessage();
        }
        // The layout carries six empty string slots and a map field described as string keys with
        // ConfigEntryMessage values.
        return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", new MapFieldInfo(FieldKind.STRING, FieldKind.MESSAGE, ConfigEntryMessage.getDefaultInstance())});
    }

    public final String getName() {
        return this.name;
    }

    public final ByteBlock getPayload() {
        return this.payload;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getVersion() {
        return this.version;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final Map getEntries() {
        // Callers get a read-only view, so the entries cannot be changed through this getter.
        return Collections.unmodifiableMap(this.entries);
    }
}
