// Stand-in for WorkManager's foreground updater task (renamed): unless the request was cancelled, the worker's
// foreground notification is shown; then the update future completes.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ForegroundInfo;

import java.util.UUID;

/**
 * Shows the worker's notification directly through NotificationManager, unlike WorkManager, which
 * starts its foreground service and first checks that the work is still running.
 */
public class ForegroundUpdateTask implements Runnable {
    public final WorkManagerUpdater updater;
    public final SettableFuture future;
    public final UUID workerId;
    public final ForegroundInfo info;
    public final Context context;
    public final byte kind;

    public ForegroundUpdateTask(WorkManagerUpdater updater, SettableFuture future, UUID workerId, ForegroundInfo info, Context context, byte kind) {
        this.updater = updater;
        this.future = future;
        this.workerId = workerId;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (!future.isCancelled()) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.notify(info.getNotificationId(), info.getNotification());
                }
            }
            future.set(null);
        } catch (Throwable throwable) {
            future.setException(throwable);
        }
    }
}
