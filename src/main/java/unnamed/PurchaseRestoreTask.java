/*
 * Restores purchases. The background step reloads in-app and then subscription purchases into the
 * helper's caches. The main-thread step handles each cached in-app id that is in the unlock
 * product list: it adds the id to a stored preference set and turns its cached record into a
 * PurchaseInfo. Records with response data get a user data row for the current course if none
 * exists, and are then passed to verifyPurchase with restoreTag. The helper and context are held
 * weakly and rechecked before use.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PurchaseRestoreTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Weak references let the helper and context be collected while the task runs, after which
     * get() returns null.
     */
    public final WeakReference<InAppBillingHelper> activity;
    public final WeakReference<Context> contextWR;
    public final byte restoreTag;

    public PurchaseRestoreTask(InAppBillingHelper activity, Context context, int restoreTag) {
        this.activity = new WeakReference<>(activity);
        this.contextWR = new WeakReference<>(context);
        // Narrowed to a byte, so values outside -128 to 127 wrap, e.g. 200 becomes -56.
        this.restoreTag = (byte) restoreTag;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        if (this.activity.get() != null && this.activity.get().billingService != null) {
            InAppBillingHelper helper = this.activity.get();
            // && short-circuits: subscriptions load only if the in-app load returned true, and
            // both must succeed for a true result.
            return helper.loadPurchasesByType("inapp", helper.inAppCache) &&
                    helper.loadPurchasesByType("subs", helper.subscriptionCache);
        } else {
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        if (!result || this.activity.get() == null ||
                this.activity.get().billingService == null) {
            return;
        }

        // The keys are copied first, since the loop calls invalidateIfVersionChanged on this same
        // cache.
        ArrayList<String> userPurchases = new ArrayList<>(this.activity.get().inAppCache.entries.keySet());
        ArrayList<PurchaseInfo> purchaseInfos = new ArrayList<>();
        if (!userPurchases.isEmpty()) {
            for (String id : userPurchases) {
                List<String> unlockProductIds = AppUtils.getUnlockProductIds();
                if (unlockProductIds.contains(id)) {
                    SharedPreferences sharedPreferences = PrefsHelper.getPreferences(this.contextWR.get());
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        Set<String> existingPurchases = sharedPreferences.getStringSet("all_user_purchases", null);
                        // A fresh set is written because a set returned by getStringSet must not
                        // be modified in place.
                        Set<String> updatedPurchases = new HashSet<>();

                        if (existingPurchases != null) {
                            updatedPurchases.addAll(existingPurchases);
                        }
                        updatedPurchases.add(id);

                        if (editor != null) {
                            editor.putStringSet("all_user_purchases", updatedPurchases);
                            // apply writes the preferences asynchronously.
                            editor.apply();
                        }
                    }

                    PersistentCache cache = this.activity.get().inAppCache;
                    cache.invalidateIfVersionChanged();
                    // entries is read only after invalidateIfVersionChanged has run.
                    HashMap purchaseMap = cache.entries;

                    // A record with empty response data yields no purchase info and is skipped.
                    // Entries read back from preferences are (purchase JSON, signature) pairs.
                    Object entry = purchaseMap.get(id);
                    PurchaseInfo resData = entry instanceof StringPair ? new PurchaseInfo(((StringPair) entry).first, ((StringPair) entry).second) : (PurchaseInfo) entry;
                    if (resData != null && !TextUtils.isEmpty(resData.responseData)) {
                        purchaseInfos.add(resData);
                    }
                }
            }
        }

        if (!purchaseInfos.isEmpty()) {
            SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(this.contextWR.get());
            for (PurchaseInfo purchase : purchaseInfos) {
                String productId = purchase.productId;
                // store the found purchase when the course has no row for it yet
                try {
                    DatabaseHelper db = DatabaseHelper.getInstance((Context) subscriptionManager.contextRef.get());
                    if (db != null && productId != null) {
                        ContentValues values = new ContentValues();
                        values.put("productId", productId);
                        // The update doubles as an existence check: zero affected rows for this
                        // course and product means no row exists, so one is inserted with default
                        // values.
                        if (db.update(SubscriptionManager.userDataTable, values, "courseId=? and productId=?",
                                new String[]{String.valueOf(AppUtils.getCourseId((Context) subscriptionManager.contextRef.get())), productId}) == 0) {
                            values.put("courseId", AppUtils.getCourseId((Context) subscriptionManager.contextRef.get()));
                            values.put("platform", 1);
                            // The remove-ads product gets access 4; every other product gets 0.
                            values.put("access", productId.equalsIgnoreCase("sku_norvotix_remove_ads") ? 4 : 0);
                            values.put("period", 0);
                            values.put("productDetails", "");
                            values.put("state", 1);
                            values.put("uploaded", 0);
                            values.put("renew", 0);
                            values.put("autoResume", 0);
                            db.insert(SubscriptionManager.userDataTable, null, values);
                        }
                    }
                } catch (Exception e) {
                    // Failures are logged, and verification still runs for this purchase.
                    Logger5.getInstance().logException(e);
                }
                // verifyPurchase runs for every collected purchase, whether or not a row was
                // written.
                subscriptionManager.verifyPurchase(null, purchase, this.restoreTag);
            }
        }
    }
}
