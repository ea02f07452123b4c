// Stand-in for the support library's NotificationCompat.Builder: collects the fields the app sets
// and builds the platform Notification with them.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Keeps the fields the app sets and copies them onto a platform Notification.Builder in build. It
 * covers fewer fields than NotificationCompat.Builder, and build always uses the platform's
 * channel constructor from API 26, where the support library also builds for older releases.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    // Holds what has no builder field of its own: icon, sound, audio stream and attributes
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public int priority;
    public int visibility;
    public int color;
    public boolean colorized;
    public boolean colorizedSet;
    public boolean showWhen = true;
    public boolean autoCancel;
    public boolean ongoing;
    public BigTextNotificationStyle style;
    public androidx.core.graphics.drawable.IconCompat largeIcon;
    public final ArrayList<Notification.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    /** Texts longer than 5120 characters are cut, as the support library does. */
    public static CharSequence formatText(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public final void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public final void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public final void setStyle(BigTextNotificationStyle style) {
        this.style = style;
    }

    public final void addAction(int icon, PendingIntent intent, CharSequence title) {
        Icon actionIcon = icon == 0 ? null : Icon.createWithResource(context, icon);
        actions.add(new Notification.Action.Builder(actionIcon, formatText(title), intent).build());
    }

    public final void addAction(NotificationAction action) {
        addAction(action.icon, action.intent, action.title);
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setPriority(priority)
                .setVisibility(visibility)
                .setColor(color)
                .setSound(notification.sound, notification.audioAttributes);
        if (notification.icon != 0) {
            builder.setSmallIcon(notification.icon);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon.toIcon(context));
        }
        if (colorizedSet) {
            builder.setColorized(colorized);
        }
        if (contentView != null) {
            builder.setCustomContentView(contentView);
        }
        if (bigContentView != null) {
            builder.setCustomBigContentView(bigContentView);
        }
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        if (style != null) {
            builder.setStyle(style.toPlatformStyle());
        }
        return builder.build();
    }
}
