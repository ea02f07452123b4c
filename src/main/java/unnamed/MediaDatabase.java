package unnamed;

import android.content.Context;

/** Another name of the course content database (DatabaseHelper2, the Media table). */
public final class MediaDatabase {
    public static DatabaseHelper2 getInstance(Context context) {
        return DatabaseHelper2.getInstance(context);
    }
}
