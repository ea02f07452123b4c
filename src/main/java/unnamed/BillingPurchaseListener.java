/*
 * Handles two billing callbacks for a PurchaseManager2: purchase updates and product-details
 * results. onPurchasesUpdated checks each purchase in turn. If no token is stored for that
 * product, it consumes, acknowledges, updates and syncs the purchase. If a token is stored, it
 * reposts that token on a timed throttle. It then resumes any subscription query parked in the
 * manager's callbacks, checks state sync, and in separate mode builds and binds an
 * InAppBillingHelper. dispatch turns product details into base TreeNode tiers with discount
 * children, saves them through subscriptionManager, may write a default course row, and ends by
 * querying in-app purchases with a fresh listener. The kind byte is copied into every new listener
 * and passed to syncPurchaseState and querySubsWhenReady.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.norvotix.languages.R;

import java.lang.ref.Reference;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as both the purchases-updated callback and the product-details result callback for one
 * manager, sharing that manager's fields between the two paths.
 */
public final class BillingPurchaseListener implements PurchasesUpdatedCallback, ResultCallback5 {
    public final PurchaseManager2 billingManager;
    /**
     * Narrowed to a byte in the constructor, so an int outside -128..127 wraps; for example 200 is
     * stored as -56.
     */
    public final byte kind;

    public BillingPurchaseListener(PurchaseManager2 purchaseManager2, int kind) {
        this.billingManager = purchaseManager2;
        this.kind = (byte) kind;
    }

    @Override
    public final void onPurchasesUpdated(StateEvent responseCode, List list) {
        // The list must be non-null because isEmpty is called on it directly. An empty list skips
        // only the per-purchase loop; the pending-query, state-check and separate-mode steps below
        // still run.
        boolean isEmpty = list.isEmpty();
        byte currentKind = this.kind;
        PurchaseManager2 purchaseManager2 = this.billingManager;
        if (!isEmpty) {
            for (int i = 0; i < list.size(); i++) {
                PurchaseData purchaseData = (PurchaseData) list.get(i);
                // Only the first product of each purchase is read, and productId reads the same
                // index, so a purchase with several products is handled under its first entry.
                String productSku = (String) purchaseData.getProducts().get(0);
                Context context = (Context) purchaseManager2.contextRef.get();
                String productId = (String) purchaseData.getProducts().get(0);
                SharedPreferences preferences = AppPreferences.getPreferences(context);
                // A non-empty string under "purchases_" plus the product id marks a token saved
                // earlier; missing preferences count as nothing stored.
                String string = preferences != null ? preferences.getString("purchases_" + productId, null) : null;
                if (string == null || string.isEmpty()) {
                    // The flower-pack check is separate from the known-SKU check, so a SKU
                    // accepted by both is consumed and then also acknowledged and updated.
                    if (AppUtils.isFlowerPack(productSku)) {
                        purchaseManager2.handleConsumablePurchase(purchaseData);
                    }
                    if (AppUtils.isKnownSku(productSku)) {
                        // Because the default is true, purchase JSON without an "acknowledged"
                        // field counts as already acknowledged and is not acknowledged again.
                        if (!purchaseData.json.optBoolean("acknowledged", true)) {
                            purchaseManager2.acknowledgePurchase(purchaseData);
                        }
                        purchaseManager2.updateProductState(purchaseData);
                        // Receives the whole list each time a known SKU is met, so three known
                        // purchases mean three calls with the same list.
                        purchaseManager2.syncPurchaseState(currentKind, list);
                    }
                } else {
                    Context context2 = (Context) purchaseManager2.contextRef.get();
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    SharedPreferences preferences2 = AppPreferences.getPreferences(context2);
                    // Missing preferences give 0, which the check below treats as never tried.
                    long lastTry = preferences2 != null ? preferences2.getLong("purchases_last_try_time", 0L) : 0;
                    // Retry posting a stored purchase at most every 12 hours
                    if (timeInMillis - lastTry >= 43200000 || lastTry == 0) {
                        SharedPreferences preferences3 = AppPreferences.getPreferences((Context) purchaseManager2.contextRef.get());
                        if (preferences3 != null) {
                            SharedPreferences.Editor edit = preferences3.edit();
                            // The time is stored before posting, so the wait applies even if the
                            // post fails: a try at hour 0 blocks an update at hour 6 and allows
                            // one at hour 12.
                            edit.putLong("purchases_last_try_time", Calendar.getInstance().getTimeInMillis());
                            edit.apply();
                        }
                        // The post result goes to a StoredPurchaseCallback that holds this
                        // listener, the SKU, the purchase and the full list.
                        PurchaseManager2.postPurchaseToken((Context) purchaseManager2.contextRef.get(), productSku, string, new StoredPurchaseCallback(this, productSku, purchaseData, list), null);
                    }
                }
            }
        }
        if (purchaseManager2.callbacks != null) {
            // A listener parked in pendingQuery is resumed on its own manager: callbacks are
            // created if missing, the slot is cleared, an ActionHandler becomes the success
            // listener and a subscription query runs with that listener's kind. Clearing this
            // manager's slot as well means each parked query is issued once.
            BillingPurchaseListener billingPurchaseListener = (BillingPurchaseListener) purchaseManager2.callbacks.pendingQuery;
            if (billingPurchaseListener != null) {
                PurchaseManager2 ownerManager = billingPurchaseListener.billingManager;
                if (ownerManager.callbacks == null) {
                    // Created on demand because pendingQuery is written on it in the next step.
                    ownerManager.callbacks = new PurchaseCallbacks((byte) 29);
                }
                ownerManager.callbacks.pendingQuery = null;
                ownerManager.setSuccessListener(new ActionHandler(billingPurchaseListener, (byte) 18));
                ownerManager.querySubsWhenReady(billingPurchaseListener.kind, AppUtils.getSubscriptionProductIds());
                purchaseManager2.callbacks.pendingQuery = null;
            }
        }
        // Runs whether or not any purchases arrived.
        purchaseManager2.checkPurchaseStateSync();
        if (AppUtils.isSeparateMode((Context) purchaseManager2.contextRef.get())) {
            Context context = (Context) purchaseManager2.contextRef.get();
            ((Context) purchaseManager2.contextRef.get()).getResources().getString(R.string.BASE_64_ENCODED_PUBLIC_KEY);
            // A new listener with the same kind becomes the helper's listener; the helper's fields
            // are all set before the service is bound, and the helper is kept on the manager as
            // separateModeClient.
            BillingPurchaseListener listener = new BillingPurchaseListener(purchaseManager2, currentKind);
            Context applicationContext = context.getApplicationContext();
            InAppBillingHelper constants = new InAppBillingHelper(applicationContext, (byte) 6);
            constants.serviceConnection = new BillingServiceConnection(constants);
            constants.listener = listener;
            constants.developerId = applicationContext.getPackageName();
            // Products and subscriptions get separate cache files, told apart by their name
            // suffixes.
            constants.inAppCache = new PersistentCache(applicationContext, ".products.cache.v2_6");
            constants.subscriptionCache = new PersistentCache(applicationContext, ".subscriptions.cache.v2_6");
            constants.bindBillingService();
            purchaseManager2.separateModeClient = constants;
            constants.bindBillingService();
        }
    }

    /**
     * A nonzero response code or an empty details list reports code 3 with "Error Code " plus the
     * response code, and returns without querying purchases.
     */
    @Override
    public final void dispatch(StateEvent result, CompoundHash response) {
        List list = response.hashes;
        int i = result.responseCode;
        PurchaseManager2 purchaseManager2 = this.billingManager;
        if (i != 0 || list.isEmpty()) {
            purchaseManager2.notifyListeners(3, "Error Code " + result.responseCode);
            return;
        }
        // Every GamePackage gets the mapped course code; only the one-time base tier also uses it
        // as its TreeNode's first argument, while every other node uses 0.
        int mappedCourseCode = AppUtils.getMappedCourseCode((Context) purchaseManager2.contextRef.get());
        // Discount nodes are collected in locals and attached after the loop, so the order of
        // products in the response does not matter.
        TreeNode lifetime30Off = null;
        TreeNode lifetime50Off = null;
        TreeNode one10Off = null;
        TreeNode one20Off = null;
        TreeNode one30Off = null;
        TreeNode one40Off = null;
        TreeNode one50Off = null;
        TreeNode one60Off = null;
        TreeNode one70Off = null;
        for (cp5 productDetails : (List<cp5>) list) {
            try {
                // The base tiers are written straight to manager fields and never cleared here, so
                // a tier from an earlier dispatch stays in place when this response lacks that
                // product.
                if (productDetails.c.equalsIgnoreCase("com.fel.premium.lifetime")) {
                    purchaseManager2.lifetimeTier = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                }
                if (productDetails.c.equalsIgnoreCase("com.fel.premium.lifetime.30off")) {
                    lifetime30Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                }
                if (productDetails.c.equalsIgnoreCase("com.fel.premium.lifetime.50off")) {
                    lifetime50Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                }
                // One-time SKUs are matched only when AppUtils.isOneSubscription accepts them.
                if (AppUtils.isOneSubscription(productDetails.c)) {
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime")) {
                        purchaseManager2.oneTimeTier = new TreeNode(mappedCourseCode, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime.10off")) {
                        one10Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime.20off")) {
                        one20Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime.30off")) {
                        one30Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime.40off")) {
                        one40Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime.50off")) {
                        one50Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime.60off")) {
                        one60Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                    if (productDetails.c.equalsIgnoreCase("com.fel.one.premium.lifetime.70off")) {
                        one70Off = new TreeNode(0, productDetails.c, new GamePackage(mappedCourseCode, productDetails), false, false);
                    }
                }
                productDetails.toString();
                if (productDetails.a() != null) {
                    String price = productDetails.a().a;
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
                e2.getMessage();
            }
        }
        try {
            // The lifetime tier uses only the third and fifth children, for the 30 and 50 discount
            // SKUs. The one-time tier maps its first to seventh children to the 10 to 70 discount
            // SKUs in steps of 10.
            TreeNode lifetimeTier = purchaseManager2.lifetimeTier;
            if (lifetimeTier != null) {
                if (lifetime30Off != null) {
                    lifetimeTier.thirdChild = lifetime30Off;
                }
                if (lifetime50Off != null) {
                    lifetimeTier.fifthChild = lifetime50Off;
                }
                // Saved once per base tier, after all its children are attached.
                purchaseManager2.subscriptionManager.saveAllProducts(lifetimeTier);
            }
            TreeNode oneTimeTier = purchaseManager2.oneTimeTier;
            if (oneTimeTier != null) {
                if (one10Off != null) {
                    oneTimeTier.firstChild = one10Off;
                }
                if (one20Off != null) {
                    oneTimeTier.secondChild = one20Off;
                }
                if (one30Off != null) {
                    oneTimeTier.thirdChild = one30Off;
                }
                if (one40Off != null) {
                    oneTimeTier.fourthChild = one40Off;
                }
                if (one50Off != null) {
                    oneTimeTier.fifthChild = one50Off;
                }
                if (one60Off != null) {
                    oneTimeTier.sixthChild = one60Off;
                }
                if (one70Off != null) {
                    oneTimeTier.seventhChild = one70Off;
                }
                purchaseManager2.subscriptionManager.saveAllProducts(oneTimeTier);
            }
        } catch (JSONException e3) {
            e3.getMessage();
            e3.printStackTrace();
        }
        // In separate mode, the "up" flag in "UserPreferences" must be set and the current
        // course's loaded state must be nonzero; then a default row is written and the status is
        // reloaded.
        if (AppUtils.isSeparateMode((Context) purchaseManager2.contextRef.get())) {
            Context context = (Context) purchaseManager2.contextRef.get();
            boolean upEnabled = false;
            SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("UserPreferences", 0) : null;
            if (sharedPreferences != null) {
                upEnabled = sharedPreferences.getBoolean("up", false);
            }
            if (upEnabled && purchaseManager2.subscriptionManager.loadCurrentStatus(AppUtils.getCurrentCourseCode((Context) purchaseManager2.contextRef.get())).state != 0) {
                SubscriptionManager store = purchaseManager2.subscriptionManager;
                Integer one = 1;
                Integer zero = 0;
                Reference storeContextRef = store.contextRef;
                // When the store's context is gone, the row write is skipped but loadStatus still
                // runs.
                if (storeContextRef != null && storeContextRef.get() != null) {
                    DatabaseHelper database = DatabaseHelper.getInstance((Context) store.contextRef.get());
                    String[] args = new String[3];
                    int courseId = AppUtils.getMappedCourseCode((Context) store.contextRef.get());
                    // Update the default product state row of the course, or insert it when missing
                    ContentValues values = new ContentValues();
                    // The default row has productId "0", platform 1 and state 1; access, period,
                    // renew, autoResume and uploaded are zero, and productDetails is empty.
                    values.put("courseId", Integer.valueOf(courseId));
                    values.put("productId", String.valueOf(zero));
                    values.put("platform", one);
                    values.put("access", zero);
                    values.put("period", zero);
                    values.put("productDetails", "");
                    values.put("renew", zero);
                    values.put("autoResume", zero);
                    values.put("state", one);
                    values.put("uploaded", zero);
                    String table = SubscriptionManager.userDataTable;
                    args[0] = String.valueOf(courseId);
                    args[1] = String.valueOf(0);
                    args[2] = String.valueOf(0);
                    // Update comes first, and only when zero rows change are the same values
                    // inserted.
                    if (database.update(table, values, "courseId=? and productId='?' and access=?", args) == 0) {
                        database.insert(SubscriptionManager.userDataTable, null, values);
                    }
                }
                purchaseManager2.subscriptionManager.loadStatus(AppUtils.getCurrentCourseCode((Context) purchaseManager2.contextRef.get()));
            }
        }
        BillingConnection billingConnection = purchaseManager2.billingClient;
        if (billingConnection != null) {
            // The query is for product type "inapp", and a new listener with the same kind
            // receives the result.
            EmptyMarker queryBuilder = new EmptyMarker((byte) 5);
            queryBuilder.productType = "inapp";
            PurchaseQuery query = queryBuilder.build();
            byte currentKind = this.kind;
            billingConnection.queryPurchases(query, new BillingPurchaseListener(purchaseManager2, currentKind));
        }
    }
}
