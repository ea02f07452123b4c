// Stand-in for Play Billing's client builder and the app's shared billing helper: it holds the purchases listener
// (lock) and the context or pending purchases (serviceConnection) that the client is built with, and the listeners of
// product and subscription queries. Without a Play Store no product details exist, so queries find nothing and no
// purchase is ever made (billing answers unpaid).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;

public class BillingHelper {
    // BillingResponseCode.OK
    public static int value = 0;
    private static BillingHelper instance;
    public volatile Object lock;
    public Object serviceConnection;
    public Context context;
    public Object purchaseListener;
    public Object productListener;
    public Object subscriptionListener;

    public BillingHelper(Context context) {
        this.context = context;
        this.serviceConnection = context;
    }

    public BillingHelper() {
    }

    public static synchronized BillingHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new BillingHelper(activity.getApplicationContext());
        }
        return instance;
    }

    // The billing result of a Play Store activity's result intent: its RESPONSE_CODE and DEBUG_MESSAGE extras.
    public static BillingResult getBillingResult(Intent intent, String tag) {
        if (intent == null) {
            Log.w(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new BillingResult(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : code instanceof Long ? (int) (long) (Long) code : 6;
        return new BillingResult(responseCode, extras.getString("DEBUG_MESSAGE"));
    }

    // The manifest flag that lets testers override billing responses.
    public boolean isTestingOverridesEnabled() {
        try {
            Context c = context != null ? context : (Context) serviceConnection;
            Bundle meta = c.getPackageManager().getApplicationInfo(c.getPackageName(), 128).metaData;
            return meta != null && meta.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            Log.w("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }

    public void setPurchaseListener(Object listener) {
        purchaseListener = listener;
    }

    public void setProductListener(Object listener) {
        productListener = listener;
    }

    public void setSubscriptionListener(Object listener) {
        subscriptionListener = listener;
    }

    public void queryProducts(ArrayList productIds) {
        Log.w("BillingClient", "Billing is not available on this device; no details for " + productIds);
    }

    public void querySubscription(String productId) {
        Log.w("BillingClient", "Billing is not available on this device; no details for " + productId);
    }
}
