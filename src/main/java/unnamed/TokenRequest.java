/*
 * Produces the JSON body of a token request through toJson, carrying the token, a fixed
 * returnSecureToken flag and, when set, a tenant id. The two-argument constructor takes both
 * values directly and rejects a null token, while the message constructor fills token from the
 * notification title field and tenantId from the body field.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequest implements RequestBody3 {
    public final String token;
    public final String tenantId;

    public TokenRequest(String token, String tenantId) {
        // tenantId may be null; toJson then leaves the tenantId key out.
        Preconditions3.checkNotNull(token);

        this.token = token;
        this.tenantId = tenantId;
    }

    // Reads the notification fields from the message; only title and body are kept.
    public TokenRequest(FamilyOfferPresenter remoteMessage) {
        // No null check here, unlike the two-argument constructor, so token is whatever the title
        // lookup returns.
        this.token = remoteMessage.getString("gcm.n.title");
        remoteMessage.getResourceKey("gcm.n.title");
        Object[] titleArgs = remoteMessage.getFormatArgs("gcm.n.title");
        int i;
        String[] values;
        if (titleArgs != null) {
            values = new String[titleArgs.length];

            for(i = 0; i < titleArgs.length; ++i) {
                values[i] = String.valueOf(titleArgs[i]);
            }
        }

        this.tenantId = remoteMessage.getString("gcm.n.body");
        remoteMessage.getResourceKey("gcm.n.body");
        Object[] bodyArgs = remoteMessage.getFormatArgs("gcm.n.body");
        if (bodyArgs != null) {
            values = new String[bodyArgs.length];

            for(i = 0; i < bodyArgs.length; ++i) {
                values[i] = String.valueOf(bodyArgs[i]);
            }
        }

        remoteMessage.getString("gcm.n.icon");
        // gcm.n.sound is read only when gcm.n.sound2 is empty.
        if (TextUtils.isEmpty(remoteMessage.getString("gcm.n.sound2"))) {
            remoteMessage.getString("gcm.n.sound");
        }

        remoteMessage.getString("gcm.n.tag");
        remoteMessage.getString("gcm.n.color");
        remoteMessage.getString("gcm.n.click_action");
        remoteMessage.getString("gcm.n.android_channel_id");
        String link = remoteMessage.getString("gcm.n.link_android");
        // link_android is preferred, with link used when the first is empty; a non-empty result is
        // passed to Uri.parse.
        if (TextUtils.isEmpty(link)) {
            link = remoteMessage.getString("gcm.n.link");
        }

        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link);
        }

        remoteMessage.getString("gcm.n.image");
        remoteMessage.getString("gcm.n.ticker");
        remoteMessage.getInteger("gcm.n.notification_priority");
        remoteMessage.getInteger("gcm.n.visibility");
        remoteMessage.getInteger("gcm.n.notification_count");
        remoteMessage.getBoolean("gcm.n.sticky");
        remoteMessage.getBoolean("gcm.n.local_only");
        remoteMessage.getBoolean("gcm.n.default_sound");
        remoteMessage.getBoolean("gcm.n.default_vibrate_timings");
        remoteMessage.getBoolean("gcm.n.default_light_settings");
        String eventTime = remoteMessage.getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(eventTime)) {
            // A non-numeric event_time is caught rather than thrown, and stripNotificationPrefix
            // is then called with the key.
            try {
                Long.parseLong(eventTime);
            } catch (NumberFormatException e) {
                FamilyOfferPresenter.stripNotificationPrefix("gcm.n.event_time");
            }
        }

        remoteMessage.getLightSettings();
        remoteMessage.getVibrateTimings();
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("token", this.token);
        object.put("returnSecureToken", true);
        String tenantId = this.tenantId;
        if (tenantId != null) {
            object.put("tenantId", tenantId);
        }

        return object.toString();
    }
}
