package unnamed;

import org.json.JSONArray;

/** Receives a page of the purchase history (with the token of the next page) or an error. */
public interface PurchaseHistoryCallback {
    void onPageLoaded(boolean lastPage, long nextToken, JSONArray purchases);

    void onError(int code, String message);
}
