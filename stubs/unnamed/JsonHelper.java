// Stand-in for the Facebook SDK's JSON utility: a string property, or null when it is missing or null.
package unnamed;

import org.json.JSONObject;

public final class JsonHelper {
    public static String getStringOrNull(String key, JSONObject json) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }
}
