// Stand-in for Play services' helper that names the package the app's resources live in (where google_app_id is
// looked up); here that is the app's own package.
package unnamed;

import android.content.Context;

public final class ResourcePackageName {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
