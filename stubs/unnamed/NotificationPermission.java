// Stand-in for the support library's NotificationManagerCompat (the app's notification manager wrapper).
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Keeps a context and the notification service fetched from it.
 */
public class NotificationPermission {
    public static final Object sideChannelLock = new Object();
    public static NotificationSideChannel sideChannel;
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationPermission(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
