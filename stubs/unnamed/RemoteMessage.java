// Stand-in for Firebase Cloud Messaging's RemoteMessage, read from a message's extras: the
// "gcm.notification.title" and "gcm.notification.body" keys make its notification, the other
// string extras its data.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final Map<String, String> data = new HashMap<>();
    public final Notification notification;

    public RemoteMessage(Bundle extras) {
        String title = null;
        String body = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if (key.equals("gcm.notification.title")) {
                    title = (String) value;
                } else if (key.equals("gcm.notification.body")) {
                    body = (String) value;
                } else if (!key.startsWith("gcm.") && !key.startsWith("google.")) {
                    // Firebase also leaves "from", "message_type" and "collapse_key" out of the
                    // data; this stub keeps them.
                    data.put(key, (String) value);
                }
            }
        }
        // Firebase builds a notification only when the message's notification flag key is set.
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public final Map<String, String> getData() {
        return data;
    }

    public final Notification getNotification() {
        return notification;
    }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public final String getTitle() {
            return title;
        }

        public final String getBody() {
            return body;
        }
    }
}
