// Stand-in for the support library's NotificationCompat.Action: an icon, the intent it fires (null: shown but
// inactive) and its title.
package unnamed;

import android.app.PendingIntent;

public final class NotificationAction {
    public final int icon;
    public final PendingIntent intent;
    public final CharSequence title;

    public NotificationAction(int icon, PendingIntent intent, CharSequence title) {
        this.icon = icon;
        this.intent = intent;
        this.title = title;
    }
}
