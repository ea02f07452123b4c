// Stand-in for the crash reporter's setup: keeps the application context; nothing is sent anywhere.
package unnamed;

import android.content.Context;

public final class DropBoxHelper {
    public static Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
