package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download state of the course resources (the downloader's resourceDb). States: 0 unknown,
 * 1 downloaded without the premium part, 2 downloaded in full, 3 queued, 5 failed or still to
 * download. Folders (a level's archive) are keyed by group, level, kind and step; single files by
 * the position of their download batch.
 */
public final class ResourceStateDatabase extends SQLiteOpenHelper {

    public ResourceStateDatabase(Context context) {
        super(context, "resource_state.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE FolderState (GroupID INTEGER, Level INTEGER, Kind INTEGER, Step INTEGER, State INTEGER, "
                + "PRIMARY KEY (GroupID, Level, Kind, Step))");
        db.execSQL("CREATE TABLE FileState (Position INTEGER, FileName TEXT, Path TEXT, Url TEXT, State INTEGER)");
        db.execSQL("CREATE TABLE ItemState (GroupID INTEGER, ItemID TEXT, FileID INTEGER, Type INTEGER, State INTEGER, "
                + "PRIMARY KEY (GroupID, ItemID, FileID, Type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String[] args(Object... values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = String.valueOf(values[i]);
        }
        return out;
    }

    /** The stored state of a folder, 0 when it has no row. */
    public synchronized int getStatus(int groupId, int level, int kind, int step, boolean premium) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT State FROM FolderState WHERE GroupID = ? AND Level = ? AND Kind = ? AND Step = ?",
                args(groupId, level, kind, step));
        try {
            int state = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            // For a premium user a folder downloaded without the premium part is not complete.
            if (premium && state == 1) {
                return 5;
            }
            return state;
        } finally {
            cursor.close();
        }
    }

    /** The state of a level's folder, 5 (to download) when nothing is stored for it yet. */
    public synchronized int getLevelState(int groupId, int level, int kind, int step, boolean premium) {
        int state = getStatus(groupId, level, kind, step, premium);
        return state == 0 ? 5 : state;
    }

    /** The state of a folder; a folder seen for the first time is stored as still to download. */
    public synchronized int checkAndInsertFolder(int groupId, int level, int kind, int step, boolean premium) {
        int state = getStatus(groupId, level, kind, step, premium);
        if (state == 0) {
            updateStatus(groupId, level, kind, step, 5);
            return 5;
        }
        return state;
    }

    public synchronized void updateStatus(int groupId, int level, int kind, int step, int state) {
        ContentValues values = new ContentValues();
        values.put("GroupID", groupId);
        values.put("Level", level);
        values.put("Kind", kind);
        values.put("Step", step);
        values.put("State", state);
        getWritableDatabase().insertWithOnConflict("FolderState", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Whether a folder of this level is downloaded (state 1 or 2) for any group and kind. */
    public synchronized boolean isLevelUnlocked(int level, int step) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM FolderState WHERE Level = ? AND Step = ? AND State IN (1, 2)", args(level, step));
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Records a file of the download batch at this position. */
    public synchronized void insertFile(int position, String fileName, String path, String url, int state) {
        ContentValues values = new ContentValues();
        values.put("Position", position);
        values.put("FileName", fileName);
        values.put("Path", path);
        values.put("Url", url);
        values.put("State", state);
        getWritableDatabase().insert("FileState", null, values);
    }

    /** Sets the state of every file of the download batch at this position. */
    public synchronized void updateStatus(int position, int state) {
        ContentValues values = new ContentValues();
        values.put("State", state);
        getWritableDatabase().update("FileState", values, "Position = ?", args(position));
    }

    /** Sets the state of one item's file (a favourite item's default category file). */
    public synchronized void updateState(int groupId, String itemId, int fileId, int type, int state) {
        ContentValues values = new ContentValues();
        values.put("GroupID", groupId);
        values.put("ItemID", itemId);
        values.put("FileID", fileId);
        values.put("Type", type);
        values.put("State", state);
        getWritableDatabase().insertWithOnConflict("ItemState", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
