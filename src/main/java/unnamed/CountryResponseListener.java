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

    // The purchase that waits for the lookup: the manager, its activity, the offer and its product type.
    public PurchaseManager2 manager;
    public android.app.Activity activity;
    public PurchaseInfo2 offer;
    public String productType;

    public CountryResponseListener(PurchaseManager2 manager, android.app.Activity activity, PurchaseInfo2 offer, String productType) {
        this(activity);
        this.manager = manager;
        this.activity = activity;
        this.offer = offer;
        this.productType = productType;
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
