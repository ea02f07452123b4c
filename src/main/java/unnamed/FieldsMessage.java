/*
 * Message type with one repeated field, fields_, holding FieldEntry items at field number 2.
 * dynamicMethod answers requests by ordinal, returning the shared default instance, a new
 * instance, a builder or a lazily made parser. The static block creates that default and registers
 * it with Delegate.
 */
package unnamed;

public final class FieldsMessage extends Delegate {
    public static final int FIELDS_FIELD_NUMBER = 2;
    private ProtoList fields_;
    private static final FieldsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public FieldsMessage() {
        this.fields_ = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Ordinal 1 has no case, so it reaches throw null like any unknown value, which raises
        // NullPointerException.
        int ordinal = AnalyticsLogger.toOrdinal(method);
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectsProto = {"fields_", FieldEntry.class};
                FieldsMessage instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance, "", objectsProto);
            case 3:
                return new FieldsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read plus a recheck under the class lock
                // stores only one parser, even when threads race here.
                MessageParser parsers = PARSER;
                if (parsers == null) {
                    synchronized (FieldsMessage.class) {
                        parsers = PARSER;
                        if (parsers == null) {
                            parsers = new SessionVerifier(DEFAULT_INSTANCE);
                            PARSER = parsers;
                        }
                    }
                }
                return parsers;
            default:
                throw null;
        }
    }

    static {
        FieldsMessage instance = DEFAULT_INSTANCE = new FieldsMessage();

        Delegate.registerDefaultInstance(FieldsMessage.class, instance);
    }
}
