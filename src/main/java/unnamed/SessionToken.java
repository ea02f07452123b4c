/*
 * Parses a stored session string into a token, timestamp and app version. A value starting with
 * '{' is read as JSON, and all three keys are required. Any other value becomes a bare token with
 * timestamp 0 and no version. Both parse methods return the same results, including null for null,
 * empty or malformed input.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionToken {
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public SessionToken(String token, long timestamp, String appVersion) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    public static SessionToken parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Only the first character decides the format; e.g. "abc" yields token "abc",
            // timestamp 0 and a null appVersion.
            if (value.startsWith("{")) {
                JSONObject json = new JSONObject(value);
                String token = json.getString("token");
                // getString and getLong throw JSONException when a key is missing or cannot be
                // converted, so a partial object also yields null.
                String appVersion = json.getString("appVersion");
                return new SessionToken(token, json.getLong("timestamp"), appVersion);
            }
            return new SessionToken(value, 0L, null);
        } catch (JSONException e) {
            // Malformed JSON yields no token
            e.toString();
            return null;
        }
    }

    public static SessionToken parseOrLog(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            if (value.startsWith("{")) {
                JSONObject json = new JSONObject(value);
                String token = json.getString("token");
                String appVersion = json.getString("appVersion");
                return new SessionToken(token, json.getLong("timestamp"), appVersion);
            }
            return new SessionToken(value, 0L, null);
        } catch (JSONException e) {
            // Returns null just as parse does; the message length is computed, but nothing is
            // logged.
            int length = String.valueOf(e).length();
            new StringBuilder(length + 23);
            return null;
        }
    }
}
