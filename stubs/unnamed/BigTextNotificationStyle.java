// Stand-in for the support library's NotificationCompat styles, merged into one class by kind:
// 0 big text, 1 media (the actions at compactActions stay in the collapsed view), 13 decorated custom views.
package unnamed;

import android.app.Notification;

public class BigTextNotificationStyle {
    public final byte kind;
    public CharSequence bigText;
    public int[] compactActions;

    public BigTextNotificationStyle(byte kind) {
        this.kind = kind;
    }

    public BigTextNotificationStyle(byte kind, boolean unused) {
        this.kind = kind;
    }

    public final Notification.Style toPlatformStyle() {
        if (kind == 1) {
            Notification.MediaStyle media = new Notification.MediaStyle();
            if (compactActions != null) {
                media.setShowActionsInCompactView(compactActions);
            }
            return media;
        }
        if (kind == 13) {
            return new Notification.DecoratedCustomViewStyle();
        }
        return new Notification.BigTextStyle().bigText(bigText);
    }
}
