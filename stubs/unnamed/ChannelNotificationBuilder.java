// Stand-in for the support library's NotificationCompat builder, under the name the trial reminder uses;
// the two trailing arguments (a template notification and its people) are never given.
package unnamed;

import android.app.Notification;
import android.content.Context;

import java.util.ArrayList;

public class ChannelNotificationBuilder extends NotificationBuilder {
    public ChannelNotificationBuilder(Context context, String channelId, Notification template, ArrayList people) {
        super(context, channelId);
    }
}
