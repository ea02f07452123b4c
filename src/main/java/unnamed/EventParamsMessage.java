/*
 * Holds four int fields of a generated message type, with one default instance registered when the
 * class loads. dispatch hands the message runtime what it asks for by method number. Two getters
 * turn stored values into enum numbers, where 0 or an unknown value reads as 1.
 */
package unnamed;

public final class EventParamsMessage extends GeneratedMessage {
    private static final EventParamsMessage DEFAULT_INSTANCE;

    static {
        EventParamsMessage eventParamsMessage = new EventParamsMessage();
        DEFAULT_INSTANCE = eventParamsMessage;
        GeneratedMessage.registerDefaultInstance(EventParamsMessage.class, eventParamsMessage);
    }

    private int bitField;
    private int flags;
    private int kind;
    private int mode;

    @Override // unnamed.GeneratedMessage
    public final Object dispatch(int method) {
        // Cases run on method - 1: method 3 gives schema info built on the default, 4 a new empty
        // message, 5 a factory for the default, 6 the default itself and 7 the parser. Every other
        // method returns null.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.FLAGS_VERIFIER, "", EnumVerifiers.KIND_VERIFIER, "", EnumVerifiers.MODE_VERIFIER});
            case 3:
                return new EventParamsMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage.parserFor(EventParamsMessage.class);
            default:
                return null;
        }
    }

    /**
     * A wire value that fromWire turns into 0 reads as 1.
     */
    public final int getModeOrDefault() {
        int number = EnumNumbers.fromWire(this.mode);
        return number == 0 ? 1 : number;
    }

    /**
     * Maps kind 0, 1, 2 to 1, 2, 3. Any other value, such as 5, becomes 0 and then reads as 1, the
     * same as kind 0.
     */
    public final int getKindNumber() {
        int number;
        switch (this.kind) {
            case 0:
                number = 1;
                break;
            case 1:
                number = 2;
                break;
            case 2:
                number = 3;
                break;
            default:
                number = 0;
                break;
        }
        if (number == 0) {
            return 1;
        }
        return number;
    }
}
