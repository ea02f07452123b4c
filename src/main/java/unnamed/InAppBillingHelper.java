/*
 * Talks to the Play Store in-app billing service. bindBillingService asks the system to bind it.
 * While billingService is set, loadPurchasesByType reads the owned items of one SKU type and
 * rebuilds a PersistentCache from them, storing each purchase under its productId with its
 * matching signature. Failures are logged under the "iabv3" tag instead of being thrown, and
 * loadPurchasesByType reports them through a false result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public final class InAppBillingHelper
        extends AlignmentBase {
    public static final int DEFAULT_CODE = 0;
    public PersistentCache inAppCache;
    public BillingPurchaseListener listener;
    public PersistentCache subscriptionCache;
    public IInAppBillingService billingService;
    public BillingServiceConnection serviceConnection;
    public String developerId;

    static {
        Calendar c = Calendar.getInstance();
        c.set(2012, 11, 5);
        c.getTime();
        c.set(2015, 6, 21);
        c.getTime();
    }

    /**
     * Uses an explicit intent limited to the Play Store package, with flag 1
     * (Context.BIND_AUTO_CREATE). A bind failure is logged here and no exception reaches the
     * caller.
     */
    public final void bindBillingService() {
        try {
            ((Context) context).bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), serviceConnection, 1);
        } catch (Exception e) {
            Log.e("iabv3", "error in bindPlayServices", e);
            if (listener != null) {
                e.toString();
            }
        }
    }

    /**
     * Returns true only when the service answers RESPONSE_CODE 0. A null service, any other code
     * or an exception gives false. Purchases are requested with API version 3, developerId as the
     * package name and no continuation token.
     */
    public final boolean loadPurchasesByType(String skuType, PersistentCache cache) {
        if (billingService == null) {
            return false;
        }
        try {
            Bundle ownedItems = billingService.getPurchases(3, developerId, skuType, null);
            if (ownedItems.getInt("RESPONSE_CODE") == 0) {
                cache.invalidateIfVersionChanged();

                // The old entries are dropped and saved before any new one is read. If parsing
                // fails midway, the cache keeps only the purchases stored up to that point.
                cache.entries.clear();
                cache.save();


                List<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                List<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (ownedSkus != null) {
                    for (int i = 0; i < ownedSkus.size(); i++) {
                        String purchaseData = (String) ownedSkus.get(i);
                        if (!TextUtils.isEmpty(purchaseData)) {
                            JSONObject purchase = new JSONObject(purchaseData);
                            // Signatures pair with purchases by index. A missing or shorter
                            // signature list gives null for that purchase rather than an
                            // IndexOutOfBoundsException.
                            String signature = signatureList != null && signatureList.size() > i ? (String) signatureList.get(i) : null;
                            String productId = purchase.getString("productId");

                            cache.invalidateIfVersionChanged();

                            // The first purchase seen for a productId is kept and later ones with
                            // the same id are skipped. Each new entry is saved at once.
                            if (!cache.entries.containsKey(productId)) {
                                cache.entries.put(productId, new PurchaseInfo(purchaseData, signature));
                                cache.save();
                            }
                        }
                    }
                }
                return true;
            }
        } catch (Exception e) {
            if (listener != null) {
                e.toString();
            }
            Log.e("iabv3", "Error in loadPurchasesByType", e);
            return false;
        }
        return false;
    }

    /**
     * The context must be an android Context, because getProductPrefix casts appContext to one.
     */
    public InAppBillingHelper(Object context, byte type) {
        super(context, type);
        this.appContext = context;
    }

    /** The in-app billing API version the helper asks the Play Store for. */
    public static final int BILLING_API_VERSION = 3;
    /** The context given at construction, kept for the restore task's preferences. */
    public final Object appContext;

    /** The prefix of the helper's preference keys: the package name plus "_preferences". */
    public final String getProductPrefix() {
        return ((Context) appContext).getPackageName().concat("_preferences");
    }
}
