// Stand-in for a renamed Play services / Firebase internal (FlagHelper); only the members the code calls.
package unnamed;

import android.content.Context;

public class FlagHelper {
    public static Object getFlag(BaseActivity a0, String a1) {
        return null;
    }
    public static void scheduleNotification(Context a0, String a1, int a2, int a3, String a4, long a5) {
    }
}
