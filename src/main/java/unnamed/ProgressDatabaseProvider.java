package unnamed;

import android.content.Context;

/** Gives the progress database of the current user (ProgressDatabaseHelper's shared instance). */
public class ProgressDatabaseProvider {
    public static ProgressDatabaseHelper getInstance(Context context) {
        return ProgressDatabaseHelper.getInstance(context);
    }
}
