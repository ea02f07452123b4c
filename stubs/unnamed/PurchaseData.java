// Stand-in for the purchase of the Play billing library: one purchase as the store reports it,
// its JSON (signedData) and the store's signature over that JSON.
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseData {
    /** The purchase JSON as the store signed it. */
    public final String signedData;
    public final String signature;
    public final JSONObject json;

    /** The payload the app attached when it started the purchase (the account id fields). */
    public static class OfferDetails {
        public String payload;
    }

    public PurchaseData(String signedData, String signature) throws JSONException {
        this.signedData = signedData;
        this.signature = signature;
        this.json = new JSONObject(signedData);
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    /** The product ids: "productIds" when present, else the single "productId". */
    public ArrayList<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public ArrayList<String> getSkus() {
        return getProducts();
    }

    /** 1 purchased, 2 pending, 0 unspecified (the store's purchaseState 0 is purchased, 4 pending). */
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", 1)) {
            case 0:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /** 1 for a subscription (it carries autoRenewing), 2 for a one-time product. */
    public int getType() {
        return json.has("autoRenewing") ? 1 : 2;
    }

    /** Null when the purchase carries no payload. */
    public OfferDetails getOfferDetails() {
        String account = json.optString("obfuscatedAccountId", null);
        String profile = json.optString("obfuscatedProfileId", null);
        if (account == null && profile == null) {
            return null;
        }
        OfferDetails details = new OfferDetails();
        details.payload = account != null ? account : profile;
        return details;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + signedData;
    }
}
