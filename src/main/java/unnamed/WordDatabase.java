package unnamed;

import android.content.Context;

/** The name some callers use for the words database; the helper itself is WordsDatabaseHelper. */
public final class WordDatabase {
    public static WordsDatabaseHelper getInstance(Context context) {
        return WordsDatabaseHelper.getInstance(context);
    }
}
