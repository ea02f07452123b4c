// Stand-in for the renamed record message of the protocol-buffer code: a name, a count, a status and a timestamp.
package unnamed;

public class RecordMessage extends BuilderParent {
    public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

    static {
        MessageBase.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    public String name = "";
    public int count;
    public int status;
    public long timestamp;

    public static void setCount(RecordMessage m, int value) {
        m.count = value;
    }

    public static void clearCount(RecordMessage m) {
        m.count = 0;
    }

    public static void setStatus(RecordMessage m, int value) {
        m.status = value;
    }

    public static void setTimestamp(RecordMessage m, long value) {
        m.timestamp = value;
    }

    /**
     * Null is stored as is here, whereas a generated protobuf lite setter throws
     * NullPointerException for a null string.
     */
    public static void setName(RecordMessage m, String value) {
        m.name = value;
    }

    public static void clearName(RecordMessage m) {
        m.name = "";
    }

    @Override
    public Object dynamicMethod(int operation) {
        switch (operation - 1) {
            case 3:
                return new RecordMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
