package unnamed;

import android.app.Notification;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import com.norvotix.languages.R;

public final class AlertNotificationBuilder extends NotificationBuilder {
    public AlertNotificationBuilder(Context context, String str, String str2, String str3) {
        super(context, str);
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION.
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        // Title, text and big-text style are set only when both strings are non-null. Otherwise
        // the notification has no content text.
        if (str2 != null && str3 != null) {
            this.contentTitle = NotificationBuilder.formatText(str2);
            this.contentText = NotificationBuilder.formatText(str3);
            BigTextNotificationStyle style = new BigTextNotificationStyle((byte) 0);
            style.bigText = NotificationBuilder.formatText(str3);
            setStyle(style);
        }
        this.notification.icon = R.drawable.fel_notification_icon;
        this.color = context.getColor(R.color.notification_icon_bg_color);
        this.autoCancel = true;
        this.showWhen = true;
        Notification notification = this.notification;
        notification.sound = defaultUri;
        // -1 is Notification.STREAM_DEFAULT. Routing comes from the audio attributes below.
        notification.audioStreamType = -1;
        // Content type 4 is sonification and usage 5 is notification.
        notification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5));
    }
}
