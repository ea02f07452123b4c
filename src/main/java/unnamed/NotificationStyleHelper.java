package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * Static wrapper that sets a BigPictureStyle's large icon from an Icon rather than a Bitmap.
 */
public abstract class NotificationStyleHelper {
    public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigLargeIcon(icon);
    }
}
