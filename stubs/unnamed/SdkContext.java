// Stand-in for a renamed Play services / Firebase internal (SdkContext); only the members the code calls.
package unnamed;

import android.content.SharedPreferences;

public class SdkContext {
    public static SharedPreferences getApplicationContext() {
        return null;
    }
    public static void getExecutor() {
    }
    public static SdkContext INSTANCE;
}
