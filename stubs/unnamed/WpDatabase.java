// Stand-in for a renamed library class that DashboardFragment uses.
package unnamed;

import android.content.Context;

public class WpDatabase {
    public static DatabaseHelper getInstance(Context p0) {
        return null;
    }
}
