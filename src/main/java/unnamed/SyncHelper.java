/*
 * sync ignores all arguments and returns null; nothing is stored.
 */
package unnamed;

import android.content.Context;

public class SyncHelper {
    public SyncHelper(byte p0) {
    }

    public Object sync(Context p0, boolean p1, boolean p2, Object p3) {
        return null;
    }
}
