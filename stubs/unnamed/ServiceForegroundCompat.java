// Stand-in for WorkManager's helper that starts a foreground service below API 31.
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

public final class ServiceForegroundCompat {
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, foregroundServiceType);
        } else {
            service.startForeground(id, notification);
        }
    }
}
