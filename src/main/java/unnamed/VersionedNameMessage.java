/*
 * Message type with a string name (field 1) and an optional VersionInfo version (field 2).
 * Instances are created, parsed and described through dynamicMethod, which the Delegate base calls
 * with an operation number. One default instance is registered with the base at class load.
 * Presence of the version is tracked in bit 1 of bitField0_, while the name is a plain string
 * field.
 */
package unnamed;

public final class VersionedNameMessage extends Delegate {
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final VersionedNameMessage DEFAULT_INSTANCE = new VersionedNameMessage();
    private int bitField0_;
    private VersionInfo version_;
    private String name_ = "";

    static {
        Delegate.registerDefaultInstance(VersionedNameMessage.class, DEFAULT_INSTANCE);
    }

    public static VersionedNameBuilder newBuilder() {
        return (VersionedNameBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedNameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * An unset version reads as VersionInfo.DEFAULT rather than null, so callers can chain calls
     * without a null check.
     */
    public final VersionInfo getVersion() {
        VersionInfo version = this.version_;
        return version == null ? VersionInfo.DEFAULT : version;
    }

    public final void setName(String str) {
        this.name_ = str;
    }

    /**
     * Setting the version also sets presence bit 1, even when the value passed in is
     * VersionInfo.DEFAULT.
     */
    public final void setVersion(VersionInfo version) {
        this.version_ = version;
        this.bitField0_ |= 1;
    }

    @Override // unnamed.Delegate
    public final Object dynamicMethod(int i) {
        // Ordinals are served as follows: 0 returns the byte 1, 2 returns the field layout, 3
        // returns a new empty message, 4 returns a builder seeded from the default instance, 5
        // returns the default instance, and 6 returns the parser. Any other ordinal, including 1,
        // reaches throw null and raises a NullPointerException.
        int z = MethodOrdinals.ordinalOf(i);
        if (z == 0) {
            return (byte) 1;
        }
        if (z != 2) {
            if (z == 3) {
                return new VersionedNameMessage();
            }
            if (z == 4) {
                return new VersionedNameBuilder(DEFAULT_INSTANCE);
            }
            if (z == 5) {
                return DEFAULT_INSTANCE;
            }
            if (z != 6) {
                throw null;
            }
            // The parser is created lazily with double-checked locking. PARSER is volatile so a
            // thread that sees it non-null also sees a fully built parser, and the second check
            // inside the lock keeps two threads from each installing one.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (VersionedNameMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new SessionVerifier(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // The field names are listed in the order the Delegate base expects: the presence bits
        // first, then name_, then version_.
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "name_", "version_"});
    }

    public final String getName() {
        return this.name_;
    }
}
