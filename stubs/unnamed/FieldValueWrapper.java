// Stand-in for a renamed Firebase internal: the realtime database's error (SyncError) under the name that the write
// callback (ValueUpdateCallback2) and the writer give it.
package unnamed;

public class FieldValueWrapper extends SyncError {
    public FieldValueWrapper(int code, String message) {
        super(code, message, null);
    }

    public static FieldValueWrapper fromStatus(String status, String reason) {
        SyncError error = SyncError.fromStatus(status, reason);
        return new FieldValueWrapper(error.code, error.message);
    }
}
