// Stand-in for a renamed Play services / Firebase internal (FieldValueWrapper); only the members the code calls.
// As the realtime database's error (DatabaseError): a code, made from the status that the server answers with, and a
// message.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FieldValueWrapper {
    public static final int DATA_STALE = -1;
    public static final int WRITE_CANCELED = -25;
    public static final int UNKNOWN_ERROR = -999;

    // The server's statuses and their codes.
    public static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("datastale", DATA_STALE);
        CODES.put("failure", -2);
        CODES.put("permission_denied", -3);
        CODES.put("disconnected", -4);
        CODES.put("expired_token", -6);
        CODES.put("invalid_token", -7);
        CODES.put("maxretries", -8);
        CODES.put("overriddenbyset", -9);
        CODES.put("unavailable", -10);
        CODES.put("network_error", -24);
        CODES.put("write_canceled", WRITE_CANCELED);
    }

    public final int code;
    public final String message;

    public FieldValueWrapper(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // The error of a status: its code (unknown ones give UNKNOWN_ERROR) and the reason, or the status itself.
    public static FieldValueWrapper fromStatus(String status, String reason) {
        Integer code = CODES.get(status.toLowerCase());
        return new FieldValueWrapper(code != null ? code : UNKNOWN_ERROR, reason != null ? reason : status);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
