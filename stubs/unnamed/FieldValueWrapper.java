// Stand-in for a renamed Play services / Firebase internal (FieldValueWrapper); only the members the code calls.
// As the realtime database's error (DatabaseError): a code, made from the status that the server answers with, and a
// message.
package unnamed;

public class FieldValueWrapper {
    public static final int DATA_STALE = -1;
    public static final int WRITE_CANCELED = -25;
    public static final int UNKNOWN_ERROR = -999;

    public final int code;
    public final String message;

    public FieldValueWrapper(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // The error of a status: the two that the writer handles itself (stale data, a cancelled write) have their
    // codes, any other UNKNOWN_ERROR; the message is the reason, or the status itself.
    public static FieldValueWrapper fromStatus(String status, String reason) {
        String name = status.toLowerCase();
        int code = name.equals("datastale") ? DATA_STALE : name.equals("write_canceled") ? WRITE_CANCELED : UNKNOWN_ERROR;
        return new FieldValueWrapper(code, reason != null ? reason : status);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
