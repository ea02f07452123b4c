package unnamed;

import android.content.Context;

/** The name some callers use for the dashboard progress database; the helper itself is DashboardDbHelper. */
public final class DashboardDatabaseFactory {
    public static DashboardDbHelper getInstance(Context context) {
        return DashboardDbHelper.getInstance(context);
    }
}
