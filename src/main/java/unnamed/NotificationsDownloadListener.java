/*
 * Holds no state, since its constructor ignores every argument it is given.
 */
package unnamed;

import android.content.Context;

public class NotificationsDownloadListener {
    public NotificationsDownloadListener(AppHelper p0, Context p1, String p2, long p3, byte p4) {
    }
}
