// Stand-in for a renamed Play services / Firebase internal (BroadcastHub); only the members the code calls.
package unnamed;

import android.content.Context;

public class BroadcastHub {
    public static Object getInstance(Context a0) {
        return null;
    }
}
