package unnamed;

import android.database.Cursor;

import java.util.HashMap;

/**
 * Result handler that casts its argument to a Cursor and reads columns from it.
 * Three variants via kind byte:
 *   0 = reads an index state row (id, sequence number, read time, document path, target id) into the target map
 *   1 = sets the first target flag when column 0 is "BUILD_OVERLAYS"
 *   other = reads a row into the target MigrationState
 */
public final class CursorRowHandler implements Consumer2 {
    /**
     * The target's type must match kind, or the cast in accept throws ClassCastException: a
     * HashMap for 0, a Boolean[] for 1 and a MigrationState otherwise.
     */
    public final byte kind;
    public final Object target;

    public CursorRowHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 0: {
                HashMap map = (HashMap) target;
                Cursor cursor = (Cursor) arg;
                int indexId = cursor.getInt(0);
                long sequenceNumber = cursor.getLong(1);
                long indexOffsetReadTimeSecs = cursor.getLong(2);
                int indexOffsetReadTimeNanos = cursor.getInt(3);
                // ChangeTimestamp takes nanos first and seconds second, which is the reverse of
                // the column order (2 is seconds, 3 is nanos).
                SnapshotVersion version =
                        new SnapshotVersion(
                                new ChangeTimestamp(indexOffsetReadTimeNanos, indexOffsetReadTimeSecs));
                DocumentKey docKey = new DocumentKey(ResourcePathCodec.decodePath(cursor.getString(4)));
                int targetId = cursor.getInt(5);
                IndexState indexState =
                        new IndexState(sequenceNumber, new Offset(version, docKey, targetId));
                // A later row with the same index id replaces the earlier entry.
                map.put(indexId, indexState);
                return;
            }
            case 1: {
                Boolean[] checks = (Boolean[]) target;
                Cursor cursor = (Cursor) arg;
                try {
                    if ("BUILD_OVERLAYS".equals(cursor.getString(0))) {
                        // This only ever sets the flag to true, so a true left by an earlier row
                        // stays true.
                        checks[0] = Boolean.TRUE;
                    }
                } catch (IllegalArgumentException e) {
                    ArgumentChecker.report("SQLitePersistence.DataMigration failed to parse: %s", e);
                    // Throwing null raises a NullPointerException, so callers see that rather than
                    // the IllegalArgumentException.
                    throw null;
                }
                return;
            }
            default: {
                MigrationState state = (MigrationState) target;
                Cursor cursor = (Cursor) arg;
                state.batchCount = cursor.getInt(0);
                state.version = cursor.getInt(1);
                long secs = cursor.getLong(2);
                int nanos = cursor.getInt(3);
                // The same nanos-then-seconds argument order applies here, with columns 2 and 3.
                state.snapshotVersion = new SnapshotVersion(new ChangeTimestamp(nanos, secs));
                state.sequenceNumber = cursor.getLong(4);
                return;
            }
        }
    }
}
