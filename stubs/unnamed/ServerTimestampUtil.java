// Stand-in for Firestore's ServerTimestamps helper: a pending server timestamp keeps the local write time and the
// value the field had before.
package unnamed;

public final class ServerTimestampUtil {
    private ServerTimestampUtil() {
    }

    public static ProtoTimestamp getLocalWriteTime(Bound value) {
        return ((Bound) value.getMapValue().getFieldsMap().get("__local_write_time__")).getTimestampValue();
    }

    // The field's value before the pending write, or null when it had none.
    public static Bound getPreviousValue(Bound value) {
        return (Bound) value.getMapValue().getFieldsMap().get("__previous_value__");
    }
}
