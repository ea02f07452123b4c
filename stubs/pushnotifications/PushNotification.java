// Stand-in for the push SDK's notification: its title, text and the sender's additional data.
package pushnotifications;

import org.json.JSONObject;

public class PushNotification {
    public final String title;
    public final String body;
    public final JSONObject additionalData;

    public PushNotification(String title, String body, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
