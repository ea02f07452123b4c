// The app's level helper (LevelHelper): names a course language for the lesson loaders.
package unnamed;

import android.content.Context;

public class LevelHelper {
    // The display name of a course language by its id.
    public String getLanguageName(int a0) {
        return AppUtils.getLanguageTitleForApp(context, a0);
    }
    public Context context;

    public LevelHelper(Context context) {
        this.context = context;
    }
}
