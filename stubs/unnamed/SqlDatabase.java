// Stand-in for the name the shrinker gave the app's SQLite helper type; the helpers' own code is in AbstractDatabaseHelper.
package unnamed;

import android.content.Context;

public abstract class SqlDatabase extends AbstractDatabaseHelper {
    public SqlDatabase(Context context, String dbFileName, Integer version) {
        super(context, dbFileName, version);
    }
}
