/*
 * Configures a notification for an alert on a given channel. When both title and text are given,
 * it sets them and adds an expanded style showing the full text. It then applies the app icon and
 * accent color, auto-cancel, a shown timestamp and the default notification sound.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import com.norvotix.languages.R;

public final class AlertNotificationBuilder extends NotificationBuilder {
    public AlertNotificationBuilder(Context context, String channelId, String title, String text) {
        super(context, channelId);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // If either value is null, the title, text and expanded style are all skipped, leaving
        // only the icon, color and sound setup.
        if (title != null && text != null) {
            this.contentTitle = NotificationBuilder.formatText(title);
            this.contentText = NotificationBuilder.formatText(text);
            BigTextNotificationStyle style = new BigTextNotificationStyle((byte) 0);
            style.bigText = NotificationBuilder.formatText(text);
            setStyle(style);
        }
        this.notification.icon = R.drawable.fel_notification_icon;
        this.color = context.getColor(R.color.notification_icon_bg_color);
        this.autoCancel = true;
        this.showWhen = true;
        // The sound fields are written on the wrapped Notification object itself rather than
        // through builder fields.
        Notification notification = this.notification;
        notification.sound = defaultUri;
        // Routing comes from the audio attributes below.
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
    }
}
