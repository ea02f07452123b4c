// Stand-in for okdownload's breakpoint SQLite helper as the breakpoint store writes through it: a starting task loses
// its old row, and a record is written (replaced) whole.
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SqlCacheStore extends SqlCache {
    public SqlCacheStore(Context context) {
        super(context);
    }

    public void onTaskStart(int id) {
        removeById(id);
    }

    public void updateBlockProgress(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.id);
        values.put("url", info.url);
        values.put("key", info.key);
        values.put("total_length", info.totalLength);
        getWritableDatabase().insertWithOnConflict("breakpoint", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
