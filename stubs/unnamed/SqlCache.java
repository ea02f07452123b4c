// Stand-in for okdownload's breakpoint SQLite helper: one row per download (id, url, key, total length).
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlCache extends SQLiteOpenHelper {
    public SqlCache(Context context) {
        super(context, "okdownload-breakpoint.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only four columns here; okdownload's helper keeps more, plus a block table.
        db.execSQL("CREATE TABLE IF NOT EXISTS breakpoint (id INTEGER PRIMARY KEY, url TEXT, key TEXT, total_length INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void removeById(int id) {
        getWritableDatabase().delete("breakpoint", "id = ?", new String[]{String.valueOf(id)});
    }
}
