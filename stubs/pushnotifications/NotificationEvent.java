// Stand-in for the push SDK's received-notification event: the handler may keep the notification from being shown.
package pushnotifications;

import android.content.Context;

public class NotificationEvent {
    public final Context context;
    public final PushNotification notification;
    public boolean prevented;

    public NotificationEvent(Context context, PushNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    public Context getContext() {
        return context;
    }

    public PushNotification getNotification() {
        return notification;
    }

    public void preventDefault() {
        prevented = true;
    }
}
