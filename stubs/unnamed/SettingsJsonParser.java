// Stand-in for Crashlytics' settings JSON transform: builds the settings from the JSON of one settings version.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonParser {
    CrashlyticsSettings parseSettings(PurchaseManager currentTime, JSONObject json) throws JSONException;
}
