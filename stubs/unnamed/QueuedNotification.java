// Stand-in for NotificationManagerCompat's queued notify task of the support library.
package unnamed;

import android.app.Notification;

public class QueuedNotification {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public QueuedNotification(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
