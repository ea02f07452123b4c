// Stand-in for the renamed library class Settings4, with the members that its callers use.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// ML Kit's shared preferences of one app context (model hashes and download ids are kept there).
public class Settings4 {
    public final Context context;

    public Settings4(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.google.mlkit.internal", 0);
    }
}
