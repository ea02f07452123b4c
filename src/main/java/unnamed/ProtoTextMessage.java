/*
 * A generated message with a count, a flag and three text fields, all defaulting to zero, false
 * and empty. Its single default instance is created once and passed to GeneratedMessageBase in a
 * static block.
 */
package unnamed;

public final class ProtoTextMessage extends GeneratedMessageBase {
    private static final ProtoTextMessage DEFAULT_INSTANCE = new ProtoTextMessage();
    private int count_;
    private boolean enabled_;
    private String primaryText_ = "";
    private String secondaryText_ = "";
    private String tertiaryText_ = "";

    static {
        GeneratedMessageBase.k(ProtoTextMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch uses i minus one: 3 creates a new instance, 4 a builder, 2 the raw message
        // info and 5 the default instance. For example, i = 6 returns DEFAULT_INSTANCE, and any
        // unmatched value returns null.
        switch (i - 1) {
            case 3:
                return new ProtoTextMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
