// Stand-in for NotificationManagerCompat's side channel manager of the support library. No side
// channel service is bound here, so a queued notification (message 0) is posted directly.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class NotificationSideChannel implements Handler.Callback {
    public final Context context;
    public final Handler handler;

    public NotificationSideChannel(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        QueuedNotification task = (QueuedNotification) msg.obj;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(null, task.id, task.notification);
        }
        return true;
    }
}
