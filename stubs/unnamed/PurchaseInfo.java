// Stand-in for the in-app billing v3 helper's purchase: the signed purchase JSON and its
// signature, with the product id, order id and purchase token read from the JSON.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseInfo {
    public final String responseData;
    public final String signature;
    public final String productId;
    public final String orderId;
    public final String purchaseToken;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        JSONObject json;
        try {
            json = new JSONObject(responseData);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        this.productId = json.optString("productId", null);
        this.orderId = json.optString("orderId", null);
        this.purchaseToken = json.optString("purchaseToken", null);
    }
}
