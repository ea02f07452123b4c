package unnamed;

/**
 * Provides naming helpers for Room-generated SQL triggers.
 *
 * <p>The trigger names follow a fixed pattern of:
 *
 * - room_table_modification_trigger_<table>_<column>
 *
 * <p>This class is used as a utility namespace, accessed via:
 *
 * - {@link RoomTriggers#triggerName(String, String)}
 *
 */
public abstract class RoomTriggers {

    /**
     * Builds the canonical Room-generated trigger name for a given
     * table and column.
     *
     * <p>The resulting name is wrapped in backticks for safe use in SQL.
     *
     * <p>Example: {@code `room_table_modification_trigger_users_id`}
     *
     * @param tableName  logical table name
     * @param columnName column affected by the trigger
     * @return quoted fully-qualified trigger name
     */
    public static String triggerName(String tableName, String columnName) {
        // Names are inserted verbatim, so neither may contain a backtick. Underscores make the
        // pair ambiguous: ("a_b", "c") and ("a", "b_c") give the same name.
        return new StringBuilder()
                .append('`')
                .append("room_table_modification_trigger_")
                .append(tableName)
                .append('_')
                .append(columnName)
                .append('`')
                .toString();
    }
}
