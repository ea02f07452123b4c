// Stand-in for WorkManager's helper that starts a foreground service from API 31, where the system
// may refuse a start from the background.
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

public final class ServiceForegroundApi31 {
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Log.w("SystemFgService", "Unable to start foreground service", e);
        }
    }
}
