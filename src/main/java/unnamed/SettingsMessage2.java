/*
 * Message type with one int field, code, sharing a single DEFAULT_INSTANCE that the static block
 * creates and passes, with the class, to GeneratedMessageLite.k. newBuilder casts what
 * DEFAULT_INSTANCE.q() returns, and code is set through the static setCode.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageLite {
    private int code;

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.q();
    }

    @Override
    public final Object p(int methodToInvoke) {
        // methodToInvoke is shifted down by one before the switch: 3 gives the message info, 4 a
        // new empty message, 5 a builder and 6 the shared default instance. Any other value gives
        // null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "" });
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final SettingsMessage2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsMessage2();
        GeneratedMessageLite.k(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static void setCode(SettingsMessage2 instance, int value) {
        // setCode changes the given instance in place, and that includes the shared default
        // instance if it is passed.
        instance.code = value;
    }

    public final int getCode() {
        return code;
    }
    public static SettingsMessage2 getDefaultInstance() { return DEFAULT_INSTANCE; }
}
