// Stand-in for a renamed Play services / Firebase internal (LevelHelper); only the members the code calls.
package unnamed;

import android.content.Context;

public class LevelHelper {
    public Object getLanguageName(int a0) {
        return null;
    }
    public Context context;

    public LevelHelper(Context context) {
        this.context = context;
    }
}
