package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the country code that the country lookup answers ("pref_country_code"): the answer is
 * a JSON object with "countryCode", or the bare code.
 */
public final class CountryResponseListener {
    public final Context context;

    public CountryResponseListener(Context context) {
        this.context = context;
    }

    public final void onResponse(Object response) {
        if (response == null || context == null) {
            return;
        }
        String text = response.toString().trim();
        String code = text;
        if (text.startsWith("{")) {
            try {
                code = new JSONObject(text).optString("countryCode", "");
            } catch (JSONException e) {
                code = "";
            }
        }
        if (code.length() == 2) {
            SharedPreferences prefs = AppPreferences.getPreferences(context);
            if (prefs != null) {
                prefs.edit().putString("pref_country_code", code.toUpperCase(java.util.Locale.ROOT)).apply();
            }
        }
    }
}
