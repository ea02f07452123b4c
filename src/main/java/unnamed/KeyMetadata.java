/*
 * Message type with three stored fields and one shared default instance, registered with
 * CommandHost when the class loads; dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class KeyMetadata extends CommandHost {
    private static final KeyMetadata DEFAULT_INSTANCE = new KeyMetadata();
    private int presenceBits;
    private long createdAt;
    private String keyName = "";

    static {
        CommandHost.registerDefaultInstance(KeyMetadata.class, DEFAULT_INSTANCE);
    }

    public static KeyMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one, so i of 3 through 7 give message info, a new
        // instance, a DefaultInstanceFactory, the default instance and a parser; any other i
        // returns null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new KeyMetadata();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return CommandHost.createParser(KeyMetadata.class);
            default:
                return null;
        }
    }

    public final String getKeyName() {
        return this.keyName;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }
}
