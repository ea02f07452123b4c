/*
 * Runs in-app purchases and subscriptions over a billing connection, from a lazily created
 * singleton that holds its context weakly and builds that connection once. Launches go through a
 * purchaseInProgress flag, and product-detail queries either run at once or wait on whenReady when
 * the connection is not ready. Store updates reach onPurchasesUpdated, which keeps the reported
 * purchases and checks each signature against the app's public key. Each verified purchase is then
 * either finished locally in onPurchaseSucceeded (prefs, analytics, acknowledgement, subscription
 * manager, listener) or has its token stored and posted to a server. updateProductState fills the
 * lifetime and one-time TreeNode tiers from the purchased SKUs, and syncPurchaseState saves any
 * tier that holds a token, verifies purchases and may chain a subscription query. Results and
 * failures reach listeners kept in PurchaseCallbacks, PurchaseListenerHolder, productsListener and
 * detailsHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.norvotix.languages.R;

import io.fenbelor.sdk.FenbelorJava;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseManager2 {

    /**
     * The shared instance, created by the first getInstance call; later calls only swap its
     * context reference.
     */
    public static PurchaseManager2 ins;
    /**
     * Chosen once in the constructor and never replaced, so it stays built on the first context
     * passed to getInstance; every query and launch here goes through it.
     */
    public final BillingConnection billingClient;
    /**
     * Weak, so the manager does not keep an activity alive; once the context is collected,
     * contextRef.get() returns null, which several methods check and others pass straight on.
     */
    public WeakReference<Context> contextRef;
    /**
     * Cleared when launchSubscriptionFlow starts a flow; onPurchaseSucceeded reads it to report a
     * started free trial and then clears it again.
     */
    public PurchaseInfo2 pendingSubscription;
    /**
     * Created lazily by the setters, queryInAppProducts and syncPurchaseState; its success and
     * failure listeners are one-shot, because notifyListeners nulls each one after calling it.
     */
    public PurchaseCallbacks callbacks;
    /**
     * Wraps the PurchaseListener that onPurchaseSucceeded tells of success and onPurchasesUpdated
     * tells of failure; setPurchaseListener creates it once and then reuses it.
     */
    public PurchaseListenerHolder purchaseListenerHolder;
    /**
     * Root tier for the "com.fel.premium.lifetime" SKU; its thirdChild and fifthChild hold the
     * 30off and 50off variants, and terminal marks a tier as bought.
     */
    public TreeNode lifetimeTier;
    /**
     * Root tier for "com.fel.one.premium.lifetime"; its firstChild through seventhChild hold the
     * 10off through 70off variants, in steps of ten.
     */
    public TreeNode oneTimeTier;
    /**
     * Stops a second launch while one is running: the start methods set it, and
     * onPurchasesUpdated, reportPaymentError and any launch given a null activity clear it.
     */
    public boolean purchaseInProgress = false;
    public SubscriptionManager subscriptionManager;
    public InAppBillingHelper helper;
    // The billing client of the single-course build, replaced on every purchases update.
    public InAppBillingHelper separateModeClient;
    public final ArrayList<PurchaseData> purchases = new ArrayList<>();
    public volatile ArrayList<String> gCSkus = new ArrayList<>();


    /**
     * Builds a BillingHelper with this manager as its lock and a fresh ContextWrapper2 as its
     * service connection, checks all three parts, then picks the connection class. The helper's
     * isTestingOverridesEnabled answer decides between SubscriptionBillingClient and plain
     * BillingConnection.
     */
    public PurchaseManager2(Context context) {
        contextRef = new WeakReference<>(context);

        BillingHelper helper = new BillingHelper(context);
        helper.lock = this;
        helper.serviceConnection = new ContextWrapper2((byte) 16);

        // A null context, listener or pending-purchases object stops construction here, each after
        // Preconditions.require is called with its message.
        if (context == null) {
            Preconditions.require("Please provide a valid Context.");
            throw null;
        }

        if ((PurchaseManager2) helper.lock == null) {
            Preconditions.require("Please provide a valid listener for purchases updates.");
            throw null;
        }

        if ((ContextWrapper2) helper.serviceConnection == null) {
            Preconditions.require("Pending purchases for one-time products must be supported.");
            throw null;
        }

        ((ContextWrapper2) helper.serviceConnection).getClass();
        PurchaseManager2 updatesListener = (PurchaseManager2) helper.lock;
        ContextWrapper2 pendingPurchases = (ContextWrapper2) helper.serviceConnection;
        BillingConnection impl;
        // helper.lock was set to this manager above, so the listener-taking constructors get this
        // manager as the purchases-update listener.
        if (updatesListener != null) {
            PurchaseManager2 listener = (PurchaseManager2) helper.lock;
            if (helper.isTestingOverridesEnabled()) {
                impl = new SubscriptionBillingClient(pendingPurchases, context, listener, helper);
            } else {
                impl = new BillingConnection(pendingPurchases, context, listener, helper);
            }
        } else {
            if (helper.isTestingOverridesEnabled()) {
                impl = new SubscriptionBillingClient(pendingPurchases, context, helper);
            } else {
                impl = new BillingConnection(pendingPurchases, context, helper);
            }
        }
        this.billingClient = impl;
        // The subscription manager is itself looked up per context; syncPurchaseState,
        // onPurchasesUpdated and checkPurchaseStateSync fetch it again with the current context.
        this.subscriptionManager = SubscriptionManager.getInstance(context);

    }

    /**
     * Lazily creates the singleton from the first context. Afterwards it only replaces the weak
     * reference, and only when that reference is missing, cleared, or points to a different
     * object; the check compares identity, not equals.
     */
    public static PurchaseManager2 getInstance(Context c) {
        if (ins == null) {
            ins = new PurchaseManager2(c);
        } else {
            if (ins.contextRef == null || ins.contextRef.get() == null || ins.contextRef.get() != c) {
                ins.contextRef = new WeakReference<>(c);
            }
        }
        return ins;
    }

    /**
     * Queries details for the single product and continues the flow in InAppDetailsListener with the
     * activity. The product must be non-null. Its type comes from the "productType" JSON field, or
     * is empty when there is no JSON.
     */
    public final void launchInAppPurchase(final Activity activity, final String productType, final GamePackage purchaselnfo) {
        // A null activity clears the in-progress flag, so a later tap can start a purchase again.
        if (activity == null) {
            purchaseInProgress = false;
            return;
        }

        ProductParamsBuilder builder = new ProductParamsBuilder();
        builder.productId = purchaselnfo.getProductId();
        String detailsType = "";
        if (purchaselnfo.purchaseData != null) {
            detailsType = purchaselnfo.purchaseData.optString("productType");
        }
        builder.productType = detailsType;
        // One product goes into the query list; InAppDetailsListener gets the details back
        // together with the activity, productType and product, and it continues the flow from
        // there.
        ImmutableArray products = ImmutableList3.of(builder.build());

        CallbackDispatcher dispatcher = new CallbackDispatcher((byte) 29);
        dispatcher.setProducts(products);
        ProductDetailsQuery request = dispatcher.toFlowCollector();

        InAppDetailsListener listener =
                new InAppDetailsListener(this, productType, purchaselnfo, activity, (byte) 7);

        billingClient.queryProductDetails(request, listener);
    }

    /**
     * Starts the billing flow for a subscription offer. A null activity only clears
     * purchaseInProgress. Otherwise a marker built with product type "subs" and a KeyParts
     * carrying this manager, the activity, productType and the offer go to launchBillingFlow.
     */
    public final void launchSubscriptionFlow(final Activity activity, String productType, PurchaseInfo2 purchaselnfo) {
        if (activity == null) {
            purchaseInProgress = false;
            return;
        }
        // Drops any earlier pending subscription before the new flow begins, so a trial from an
        // older offer is not reported for this purchase.
        this.pendingSubscription = null;
        KeyTemplate tmp = new KeyTemplate((byte) 5);
        tmp.productType = "subs";
        EmptyMarker marker = tmp.build();

        KeyParts parts = new KeyParts();
        parts.manager = this;
        parts.activity = activity;

        parts.productType = productType;
        parts.offer = purchaselnfo;
        billingClient.launchBillingFlow(marker, parts);

    }

    /**
     * Finishes a purchase that onPurchasesUpdated verified and that is neither a flower pack nor
     * server-verified. It records the purchase end, logs analytics, acknowledges if needed, loads
     * and marks the subscription state, tells the listener, re-queries the product and reports a
     * started trial.
     */
    public final void onPurchaseSucceeded(PurchaseData purchase) {
        // Only the first product id of the purchase decides how it is handled.
        String productId = (String) purchase.getProducts().get(0);

        // Flower packs only notify the purchase listener and return; they skip the prefs,
        // analytics, acknowledgement and subscription bookkeeping below.
        if (AppUtils.isFlowerPack(productId)) {
            PurchaseListenerHolder listenerWrapper = purchaseListenerHolder;
            if (listenerWrapper != null && listenerWrapper.listener != null) {
                ((PurchaseListener) listenerWrapper.listener).onPurchase(purchase);
            }
            return;
        }

        PrefsHelper.setPurchaseEnd(contextRef.get(), true);

        // Analytics run only when the current context is a BaseAuthActivity, and ensureAnalytics
        // is called first so that its analytics field is ready before logEvent.
        if (contextRef.get() instanceof BaseAuthActivity) {
            BaseAuthActivity baseAuthActivity = (BaseAuthActivity) contextRef.get();
            baseAuthActivity.ensureAnalytics();

            Bundle bundle = new Bundle();
            bundle.putString("product", productId);
            baseAuthActivity.analytics.logEvent("paid_subscribe", bundle);

            Analytics.logEvent(26, EventBus.getInstance());
        }

        SharedPreferences sharedPreferences = PrefsHelper.getPreferences(contextRef.get());
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // Stores the flag value 1, whatever product was bought.
                editor.putInt("last_paid_sku", 1);
                editor.apply();
            }
        }

        // State 1 is treated as purchased. A missing "acknowledged" field defaults to true, so
        // only an explicit false triggers acknowledgement; acknowledgePurchase repeats both
        // checks.
        if (purchase.getPurchaseState() == 1 && !purchase.json.optBoolean("acknowledged", true)) {
            acknowledgePurchase(purchase);
        }

        // Course products load the status for the current course code; every other product loads
        // it for code 0.
        subscriptionManager.loadStatus(AppUtils.isCourseProduct(productId) ? AppUtils.getCurrentCourseCode(contextRef.get()) : 0);


        // Server-verified products are marked under the current course code (course products) or
        // 0, then verified with state 2. Other products are marked under code 0 and not verified
        // here.
        if (AppUtils.isServerVerifiedProduct(productId)) {
            subscriptionManager.markUploaded(AppUtils.isCourseProduct(productId) ? AppUtils.getCurrentCourseCode(contextRef.get()) : 0, 0, productId);
            subscriptionManager.verifyPurchase(purchase, null, 2);
        } else {
            subscriptionManager.markUploaded(0, 0, productId);
        }

        PurchaseListenerHolder listenerWrapper = purchaseListenerHolder;
        if (listenerWrapper != null && listenerWrapper.listener != null) {
            ((PurchaseListener) listenerWrapper.listener).onPurchase(purchase);
        }

        ArrayList<String> invalidSubsSkus = new ArrayList<>();
        invalidSubsSkus.add(productId);
        // Uses state 0 and willNotify false, so the answer updates details without telling the
        // success listener.
        querySubsDetails(0, invalidSubsSkus, false);//Query the subscription details for this product

        // Clears any stored deep-link offer now that a purchase went through.
        PrefsHelper.setDeepLinkOffer(contextRef.get(), null, 0L, null, 0);

        // Track a started trial in Fenbelor for users without premium access
        if (!AppUtils.hasPremiumAccess(contextRef.get()) && pendingSubscription != null && pendingSubscription.isFreeTrial() && contextRef.get() instanceof BaseAuthActivity) {
            // Premium access is checked again on the activity itself, and pendingSubscription is
            // checked again before it is read.
            BaseAuthActivity baseAuthActivity = (BaseAuthActivity) contextRef.get();
            int trialDays = pendingSubscription.getTrialDays();
            if (!AppUtils.hasPremiumAccess(baseAuthActivity) && pendingSubscription != null) {
                HashMap<String, Object> trialUserTraits = new HashMap<>();
                trialUserTraits.put("hours_since_install", AppUtils.getHoursSinceInstall(baseAuthActivity));
                trialUserTraits.put("trial_duration_days", String.valueOf(trialDays));
                String planId = pendingSubscription.basePlanId != null ? pendingSubscription.basePlanId : "";
                String planName;
                // Maps the base plan id to the tier label sent with the event: "p12m25off" and
                // "p12m" both give "yearly", "p1w" gives "1w", and a null or unknown id gives "".
                switch (planId) {
                    case "p12m25off":
                    case "p12m":
                        planName = "yearly";
                        break;
                    case "p6m":
                        planName = "6m";
                        break;
                    case "p3m":
                        planName = "3m";
                        break;
                    case "p1m":
                        planName = "1m";
                        break;
                    case "p1w":
                        planName = "1w";
                        break;
                    default:
                        planName = "";
                        break;
                }
                trialUserTraits.put("subscription_tier", planName);

                FenbelorJava.getInstance()
                        .trackEvent("trial_started", trialUserTraits);
            }
            // Cleared inside the trial branch, so a later purchase does not report the same trial
            // again.
            this.pendingSubscription = null;
        }
    }

    /**
     * Acknowledges a purchase only when the connection exists, the state is 1 and the JSON says
     * "acknowledged": false. The request is a KeyTemplate whose productType field carries the
     * purchase token, and TaggedHolder2 receives the result.
     */
    public final void acknowledgePurchase(PurchaseData purchase) {
        BillingConnection billingConnection = billingClient;
        if (billingConnection != null && purchase.getPurchaseState() == 1) {
            // Check if the purchase has already been acknowledged
            if (!purchase.json.optBoolean("acknowledged", true)) {
                TaggedHolder2 holder = new TaggedHolder2(this, purchase, (byte) 28);

                String token = purchase.getPurchaseToken();
                if (token != null) {
                    KeyTemplate template = new KeyTemplate((byte) 2);
                    template.productType = token;
                    billingConnection.consumePurchase(template, holder);
                } else {
                    // Without a token, Preconditions.require is called with the message and no
                    // request is sent.
                    Preconditions.require("Purchase token must be set");
                }
            }
        }
    }

    /**
     * Only purchased flower packs go on; their purchase is handed to PurchaseManager.sendPurchase
     * with the current context and no callback.
     */
    public final void handleConsumablePurchase(PurchaseData purchase) {
        String productId = (String) purchase.getProducts().get(0);
        if (!AppUtils.isFlowerPack(productId) || purchase.getPurchaseState() != 1) {
            return;
        }
        PurchaseManager.sendPurchase(contextRef.get(), purchase, null);
    }

    /**
     * Saves each tier tree that holds at least one purchase token, passes every given purchase to
     * verifyPurchase with a non-zero state, and, once the lifetime tier is bought, runs the
     * pending in-app query's follow-up subscription query.
     */
    public final void syncPurchaseState(int state, List<PurchaseData> list) {
        subscriptionManager = SubscriptionManager.getInstance(contextRef.get());
        try {
            // Saved only when the base tier or any discounted tier has data
            if (oneTimeTier != null) {
                // The labeled block is left by break only when the root and all seven children
                // have no token, and a missing child counts as having none. Any token found falls
                // through to saveAllProducts; for example, a root without a token and a thirdChild
                // with one stops the chain at tier3 and saves.
                saveOneTime:
                {
                    TreeNode tier1 = oneTimeTier;
                    if (tier1.attributes.getOneTime().purchaseToken == null) {
                        TreeNode tier2 = oneTimeTier.firstChild;
                        if (tier2 == null || tier2.attributes.getOneTime().purchaseToken == null) {

                            TreeNode tier3 = oneTimeTier.secondChild;
                            if (tier3 == null || tier3.attributes.getOneTime().purchaseToken == null) {
                                TreeNode tier4 = oneTimeTier.thirdChild;
                                if (tier4 == null || tier4.attributes.getOneTime().purchaseToken == null) {
                                    TreeNode tier5 = oneTimeTier.fourthChild;
                                    if (tier5 == null || tier5.attributes.getOneTime().purchaseToken == null) {
                                        TreeNode tier6 = oneTimeTier.fifthChild;
                                        if (tier6 == null || tier6.attributes.getOneTime().purchaseToken == null) {
                                            TreeNode tier7 = oneTimeTier.sixthChild;
                                            if (tier7 == null || tier7.attributes.getOneTime().purchaseToken == null) {
                                                TreeNode tier8 = oneTimeTier.seventhChild;
                                                if (tier8 == null || tier8.attributes.getOneTime().purchaseToken == null) {
                                                    break saveOneTime;

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    subscriptionManager.saveAllProducts(oneTimeTier);
                }
            }
            // Only the root, thirdChild and fifthChild are checked, the nodes that
            // updateProductState fills for the lifetime SKU and its 30off and 50off variants.
            if (lifetimeTier != null) {
                TreeNode tier1 = lifetimeTier;

                if (tier1.attributes.getOneTime().purchaseToken != null) {
                    subscriptionManager.saveAllProducts(lifetimeTier);
                } else {
                    TreeNode tier2 = lifetimeTier.thirdChild;
                    if (tier2 != null && tier2.attributes.getOneTime().purchaseToken != null) {
                        subscriptionManager.saveAllProducts(lifetimeTier);
                    } else {
                        TreeNode tier3 = lifetimeTier.fifthChild;
                        if (tier3 != null && tier3.attributes.getOneTime().purchaseToken != null) {
                            subscriptionManager.saveAllProducts(lifetimeTier);

                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // State 0 skips verification, as does an empty list.
        if (state != 0 && !list.isEmpty()) {
            for (PurchaseData purchase : list) {
                subscriptionManager.verifyPurchase(purchase, null, state);
            }
        }

        // A bought lifetime tier with a pending BillingPurchaseListener leads to a
        // subscription-SKU query of the listener's kind, with an ActionHandler as success
        // listener. The pending query is then cleared, so this runs once per registration.
        if (lifetimeTier != null && lifetimeTier.terminal) {
            if (callbacks != null) {
                BillingPurchaseListener listener = (BillingPurchaseListener) callbacks.pendingQuery;
                if (listener != null) {
                    PurchaseManager2 manager = listener.billingManager;
                    // The listener's billingManager gets its callbacks created if needed; its
                    // pendingQuery is nulled before the new query starts.
                    if (manager.callbacks == null) {
                        manager.callbacks = new PurchaseCallbacks((byte) 29);
                    }
                    manager.callbacks.pendingQuery = null;
                    manager.setSuccessListener(new ActionHandler(listener, (byte) 18));
                    ArrayList<String> skus = AppUtils.getSubscriptionSkus();
                    manager.querySubsWhenReady(listener.kind, skus);
                    callbacks.pendingQuery = null;
                }
            }
        }
    }

    /**
     * For a purchased purchase (state 1), writes each product's label, position, purchase detail
     * and terminal flag into the matching tier. The roots are created lazily, and a discount SKU
     * fills its child only when that child already exists; other states change nothing.
     */
    public final void updateProductState(PurchaseData purchase) {
        if (purchase.getPurchaseState() != 1) {
            return;
        }
        for (Object product : purchase.getProducts()) {
            String sku = (String) product;
            if (oneTimeTier == null) {
                oneTimeTier = new TreeNode();
            }

            if (lifetimeTier == null) {
                lifetimeTier = new TreeNode();
            }

            // The offer payload, when present, is JSON text that buildPurchaseJson uses as the
            // base object of the stored detail.
            String offerCode = null;
            if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                offerCode = purchase.getOfferDetails().payload;
            }

            if (sku.equalsIgnoreCase("com.fel.premium.lifetime")) {
                TreeNode tier = lifetimeTier;
                tier.position = 0;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                // terminal marks the lifetime root as bought; syncPurchaseState reads it to run
                // the pending subscription query.
                lifetimeTier.terminal = true;
            }

            if (sku.equalsIgnoreCase("com.fel.premium.lifetime.30off")) {
                // Skipped when the thirdChild node is absent; the fifthChild case below works the
                // same way.
                TreeNode tier = lifetimeTier.thirdChild;
                if (tier != null) {
                    tier.position = 0;
                    tier.label = sku;
                    tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                    lifetimeTier.thirdChild.terminal = true;
                }
            }

            if (sku.equalsIgnoreCase("com.fel.premium.lifetime.50off")) {
                TreeNode tier = lifetimeTier.fifthChild;
                if (tier != null) {
                    tier.position = 0;
                    tier.label = sku;
                    tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                    lifetimeTier.fifthChild.terminal = true;
                }
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime")) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    // The payload is parsed to a course code; without a payload the code stays 0.
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier;
                tier.label = sku;
                // A parsed -1 is stored as position 0 on the root, while the child tiers below
                // keep the parsed value as it is.
                tier.position = discount == -1 ? 0 : discount;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                // The root counts as bought only for the current course; for example, payload code
                // 3 with current course 3 gives true, and with current course 5 gives false. The
                // child tiers are always marked terminal.
                oneTimeTier.terminal = (discount == AppUtils.getCurrentCourseCode(contextRef.get()));
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime.10off") && oneTimeTier.firstChild != null) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier.firstChild;
                tier.position = discount;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                oneTimeTier.firstChild.terminal = true;
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime.20off") && oneTimeTier.secondChild != null) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier.secondChild;
                tier.position = discount;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                oneTimeTier.secondChild.terminal = true;
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime.30off") && oneTimeTier.thirdChild != null) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier.thirdChild;
                tier.position = discount;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                oneTimeTier.thirdChild.terminal = true;
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime.40off") && oneTimeTier.fourthChild != null) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier.fourthChild;
                tier.position = discount;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                oneTimeTier.fourthChild.terminal = true;
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime.50off") && oneTimeTier.fifthChild != null) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier.fifthChild;
                tier.position = discount;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                oneTimeTier.fifthChild.terminal = true;
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime.60off") && oneTimeTier.sixthChild != null) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier.sixthChild;
                tier.position = discount;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));
                oneTimeTier.sixthChild.terminal = true;
            }

            if (sku.equalsIgnoreCase("com.fel.one.premium.lifetime.70off") && oneTimeTier.seventhChild != null) {
                int discount = 0;
                if (purchase.getOfferDetails() != null && purchase.getOfferDetails().payload != null) {
                    discount = AppUtils.parseCourseCode(purchase.getOfferDetails().payload);
                }
                TreeNode tier = oneTimeTier.seventhChild;
                tier.position = discount;
                tier.label = sku;
                tier.attributes.addPurchasedDetail(buildDefaultPurchaseJson(offerCode, purchase.getPurchaseToken()));

                oneTimeTier.seventhChild.terminal = true;
            }
        }
    }

    /**
     * A detail with state 1, both times set to 0, and the given offer JSON and token.
     */
    public static JSONObject buildDefaultPurchaseJson(String offerCode, String token) {
        return buildPurchaseJson(1, 0L, 0L, offerCode, token);
    }

    /**
     * Starts from offerCode parsed as a JSON object, or an empty one when it is null, then sets
     * the token, the times and the state. nextBillingTime is stored under "autoResume" and
     * purchaseDate under "endDate". State 0 becomes 1 and other states are kept, so 2 stays 2.
     * Offer text that is not valid JSON makes the method return null.
     */
    public static JSONObject buildPurchaseJson(int state, long nextBillingTime, long purchaseDate, String offerCode, String token) {
        try {
            JSONObject json = (offerCode == null) ? new JSONObject() : new JSONObject(offerCode);
            json.put("purchaseToken", token);
            json.put("autoResume", nextBillingTime);
            json.put("endDate", purchaseDate);
            json.put("state", state == 0 ? 1 : state);
            return json;
        } catch (JSONException e) {
            Objects.requireNonNull(e.getMessage());
        }
        return null;
    }

    /**
     * Posts a JSON body with the product id, the app's package name and the purchase token on the
     * context's request queue; callback and taskHolder receive the response. If the body cannot be
     * built, nothing is sent.
     */
    public static void postPurchaseToken(final Context ctx, String productId, String purchaseToken, TextCallback callback, TaskHolder taskHolder) {
        try {
            JSONObject body = new JSONObject();
            body.put("product_id", productId);
            body.put("package_name", ctx.getPackageName());
            body.put("purchase_token", purchaseToken);
            JsonPostRequest req = new JsonPostRequest(callback, taskHolder, body);
            RequestQueues.createRequestQueue(ctx).add(req);
        } catch (JSONException ignored) {
        }
    }

    public final void onPurchasesUpdated(StateEvent event, List<PurchaseData> list) {

        // Any update, success or failure, ends the purchase in progress.
        purchaseInProgress = false;

        int code = event.responseCode;
        if (code == 0) {
            // The purchases the store reported last (the active subscriptions screen checks
            // its records against them).
            purchases.clear();
            if (list != null) {
                purchases.addAll(list);
            }
            // An empty or null list still clears the kept purchases above before returning.
            if (list == null || list.isEmpty()) {
                return;
            }

            if (contextRef == null || contextRef.get() == null) {
                return;
            }

            subscriptionManager = SubscriptionManager.getInstance(contextRef.get());

            for (PurchaseData purchase : list) {

                String signedData = purchase.signedData;
                String signature = purchase.signature;


                boolean v;
                try {
                    // The signature is checked against the public key from the string resource; an
                    // IOException counts as unverified, and an unverified purchase is skipped
                    // without any notice.
                    v = SignatureVerifier.verify(contextRef.get().getResources().getString(R.string.BASE_64_ENCODED_PUBLIC_KEY), signedData, signature);
                } catch (IOException e) {
                    v = false;
                }
                if (v) {
                    // Purchases that are neither flower packs nor server-verified finish locally.
                    // The others store their token under "purchases_" plus the SKU and post it to
                    // the server, with MultiTypeHolder2 and TaskHolder handling the reply.
                    if (!AppUtils.isFlowerPack((String) purchase.getProducts().get(0)) && !AppUtils.isServerVerifiedProduct((String) purchase.getProducts().get(0))) {
                        onPurchaseSucceeded(purchase);
                    } else {
                        String productId = (String) purchase.getProducts().get(0);
                        Context ctx = contextRef.get();
                        String sku = (String) purchase.getProducts().get(0);
                        String token = purchase.getPurchaseToken();
                        SharedPreferences sp = PrefsHelper.getPreferences(ctx);
                        if (sp != null) {
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("purchases_" + sku, token);
                            edit.apply();
                        }

                        postPurchaseToken(contextRef.get(), (String) purchase.getProducts().get(0), purchase.getPurchaseToken(), new MultiTypeHolder2(this, purchase, (byte) 27), new TaskHolder(this, event, (byte) 28));
                    }
                }
            }
        } else {
            // A failure is reported to the error counter only when no flower pack is in the list,
            // but the purchase listener hears onPurchaseFailed in every failure case.
            boolean hasConsumable = false;
            if (list != null && !list.isEmpty()) {
                for (PurchaseData purchase : list) {
                    if (AppUtils.isFlowerPack((String) purchase.getProducts().get(0))) {
                        hasConsumable = true;
                    }
                }
            }
            if (!hasConsumable) {
                reportPaymentError(event.responseCode);
            }
            PurchaseListenerHolder listenerWrapper = purchaseListenerHolder;
            if (listenerWrapper != null && listenerWrapper.listener != null) {
                ((PurchaseListener) listenerWrapper.listener).onPurchaseFailed(event);
            }
        }
    }

    /**
     * Looks up the user's country with a text request (method 0) that has zero-valued retry
     * settings; CountryResponseListener continues the purchase with the activity, offer and
     * productType.
     */
    public final void fetchCountryAndLaunch(Activity activity, String productType, PurchaseInfo2 offer) {
        CountryResponseListener listener = new CountryResponseListener(this, activity, offer, productType);
        TextRequest request = new TextRequest(0, "https://country-lookup.example/", listener, null);
        request.retryPolicy = new RequestRetrySettings(0);
        RequestQueues.createRequestQueue(activity).add(request);
    }

    /**
     * Shows an info dialog instead of buying in two cases. The first is the 6-month "50off" offer
     * of "com.fel.one.subscription". The second is a user with premium access who picks the
     * all-access, family or a listed subscription SKU. Otherwise, when no purchase is in progress,
     * it sets the flag and runs SubscriptionStarter on a ConnectionTask, or shows an offline
     * notice when purchases are disabled.
     */
    public final void startSubscriptionPurchase(Activity activity, PurchaseInfo2 offer) {
        if (activity != null && offer != null && "com.fel.one.subscription".equals(offer.productId) && "p6m".equals(offer.basePlanId)
                && "50off".equals(offer.offerId)) {
            new InfoDialog().show(activity, activity.getString(R.string.o_p_d_t), activity.getString(R.string.sub_err_msg_0));
            return;
        }
        if (activity != null && offer != null) {
            String productId = offer.productId;
            if (AppUtils.hasPremiumAccess(activity)
                    && ("com.fel.all.subscription".equals(productId) || "com.fel.all.family".equals(productId)
                    || AppUtils.getSubscriptionSkus().contains(productId))) {
                new InfoDialog().show(activity, activity.getString(R.string.o_p_d_t), activity.getString(R.string.sub_err_msg_0));
                return;
            }
        }
        if (activity != null && !purchaseInProgress) {
            if (!PrefsHelper.isPurchaseDisabled(activity)) {
                purchaseInProgress = true;
                String productId = offer.productId;
                ConnectionTask task = new ConnectionTask((byte) 11, false);
                task.attach(contextRef.get());
                task.execute(new SubscriptionStarter(this, activity, offer, (byte) 26));
                return;
            }
            // The notice is posted to the UI thread, and purchaseInProgress stays false on this
            // path.
            activity.runOnUiThread(new OfflineNoticeRunnable(activity, (byte) 15));
        }
    }

    // Buys the one-time product with this id, with the details the subscription manager keeps for it.
    public final void launchPurchase(Activity activity, String productId) {
        if (activity == null || productId == null || contextRef == null || contextRef.get() == null) {
            return;
        }
        // A product the subscription manager has no details for starts nothing.
        GamePackage product = SubscriptionManager.getInstance(contextRef.get()).getProductDetails(productId);
        if (product != null) {
            startInAppPurchase(activity, product);
        }
    }

    /**
     * Premium users are shown an info dialog instead of buying a premium in-app SKU. Otherwise,
     * when no purchase is in progress, it sets the flag and runs InAppPurchaseStarter on a
     * ConnectionTask tied to the current context.
     */
    public final void startInAppPurchase(Activity activity, GamePackage product) {
        if (activity != null && product != null && AppUtils.hasPremiumAccess(activity)) {
            String productId = product.getProductId();
            if (AppUtils.getPremiumInAppSkus().contains(productId)) {
                new InfoDialog().show(activity, activity.getString(R.string.o_p_d_t), activity.getString(R.string.sub_err_msg_0));
                return;
            }
        }
        if (activity != null && !purchaseInProgress) {
            purchaseInProgress = true;
            product.getProductId();
            JSONObject json = product.purchaseData;
            if (json != null) {
                json.optString("productType");
            }
            ConnectionTask task = new ConnectionTask((byte) 11, false);
            task.attach(contextRef.get());
            task.execute(new InAppPurchaseStarter((byte) 28, this, activity, product, false));
        }
    }

    /**
     * Resets the trial counter when AppUtils says so. Then, once per install while sync is
     * enabled, it logs "paid_unsubscribe" for each stored purchase id containing ".subscription."
     * when the user has no premium access for the current course.
     */
    public final void checkPurchaseStateSync() {
        Reference<Context> reference = contextRef;
        if (reference != null && reference.get() != null) {
            subscriptionManager = SubscriptionManager.getInstance(contextRef.get());
            if (contextRef.get() == null) {
                PrefsHelper.setLastSyncTime(contextRef.get(), 0L);
            }
            boolean resetTrial = AppUtils.shouldResetTrial(contextRef.get());
            boolean stateSent = false;
            if (resetTrial) {
                PrefsHelper.setCounter(0, contextRef.get(), "trial");
            }
            try {
                if (!PrefsHelper.isSyncDisabled(contextRef.get())) {
                    SharedPreferences preferences = PrefsHelper.getPreferences(contextRef.get());
                    // With no preferences, the local stateSent is false, so the check passes and
                    // the report can still run.
                    if (preferences != null ? !preferences.getBoolean("was_send_purchase_state", false) : !stateSent) {
                        SharedPreferences purchasesPreferences = PrefsHelper.getPreferences(contextRef.get());
                        Set<String> purchases = null;
                        if (purchasesPreferences != null) {
                            purchases = purchasesPreferences.getStringSet("all_user_purchases", null);
                        }
                        if (purchases != null && !purchases.isEmpty()
                                && !SubscriptionManager.getInstance(contextRef.get()).hasPremiumAccess(AppUtils.getCurrentCourseCode(contextRef.get()))) {
                            SharedPreferences statePreferences = PrefsHelper.getPreferences(contextRef.get());
                            if (statePreferences != null) {
                                SharedPreferences.Editor editor = statePreferences.edit();
                                if (editor != null) {
                                    // The flag is written before the events are logged, so a
                                    // failure while logging does not cause a second report.
                                    editor.putBoolean("was_send_purchase_state", true);
                                    editor.apply();
                                }
                            }
                            for (String purchase : purchases) {
                                if (purchase.contains(".subscription.")) {
                                    // The context is cast to BaseAuthActivity here; any exception,
                                    // a failed cast included, is swallowed by the catch below.
                                    BaseAuthActivity baseAuthActivity = (BaseAuthActivity) contextRef.get();
                                    baseAuthActivity.ensureAnalytics();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("product", purchase);
                                    baseAuthActivity.analytics.logEvent("paid_unsubscribe", bundle);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears the in-progress flag, ignores codes -3, 0, 1, 7 and 8, and reports other codes only
     * when error reporting is enabled. A report needs more than 86400000 ms (24 hours) since
     * "last_error_report"; for example, a report at T and a new error at T plus one hour gives no
     * call.
     */
    public final void reportPaymentError(int code) {
        purchaseInProgress = false;
        if (code == -3 || code == 0 || code == 1 || code == 7 || code == 8)
            return;

        if (AppUtils.isErrorReportingEnabled(contextRef.get())) {
            long time = AppUtils.currentTimeMillis();

            SharedPreferences preferences = PrefsHelper.getPreferences(contextRef.get());
            long lastTime = preferences != null ? preferences.getLong("last_error_report", 0L) : 0L;
            // Report at most once a day
            if (time - lastTime > 86400000L) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("error_code", code);
                // The error code is sent through a remote callable, and ErrorReportCallback
                // handles its completion.
                Activities.getInstance()
                        .getCallable("P458*51/68-*8989-+-ayment_Fail")
                        .call(data)
                        .addOnCompleteListener(new ErrorReportCallback(this, (byte) 4));
            }
        }
    }

    /**
     * which picks the listeners to notify: 2 the success listener, 1 the pending query, 3 the
     * failure listener, and 4 all three. Each listener is called at most once, because its slot is
     * nulled right after the call.
     */
    public final void notifyListeners(int which, String message) {
        if (which == 4 || which == 2) {
            PurchaseCallbacks current = callbacks;
            if (current != null) {
                SuccessListener listener = (SuccessListener) current.successListener;
                if (listener != null) {
                    listener.onResult(message);
                    callbacks.successListener = null;
                }
            }
        }
        if (which == 4 || which == 1) {
            PurchaseCallbacks current = callbacks;
            if (current != null) {
                BillingPurchaseListener listener = (BillingPurchaseListener) current.pendingQuery;
                if (listener != null) {
                    // A pending query gets no message; the manager it belongs to has its
                    // pendingQuery cleared, and so does this one.
                    PurchaseManager2 manager = listener.billingManager;
                    if (manager.callbacks == null) {
                        manager.callbacks = new PurchaseCallbacks((byte) 29);
                    }
                    manager.callbacks.pendingQuery = null;
                    callbacks.pendingQuery = null;
                }
            }
        }
        if (which == 4 || which == 3) {
            PurchaseCallbacks current = callbacks;
            if (current != null) {
                FailureListener listener = (FailureListener) current.failureListener;
                if (listener != null) {
                    listener.onResult(message);
                    callbacks.failureListener = null;
                }
            }
        }
    }

    /**
     * Registers a BillingPurchaseListener of this kind as the pending query that syncPurchaseState
     * may later use, then queries the in-app SKUs now or once the connection is ready. A collected
     * context does nothing.
     */
    public final void queryInAppProducts(int kind) {
        if (contextRef.get() == null) {
            return;
        }
        BillingPurchaseListener listener = new BillingPurchaseListener(this, kind);

        if (callbacks == null) {
            callbacks = new PurchaseCallbacks((byte) 29);
        }
        callbacks.pendingQuery = listener;
        ArrayList<String> skus = AppUtils.getInAppSkus();
        if (billingClient.isReady()) {
            queryInAppDetails(kind, skus);
        } else {
            billingClient.whenReady(new DeferredPurchaseQuery(this, skus, kind, (byte) 0));
        }
    }

    /**
     * Queries "inapp" details for each SKU, with the answer going to TaskHolder kind 29. A null or
     * not-ready connection drops the request, unlike queryProductDetailsWhenReady.
     */
    public final void queryProductDetails(ArrayList<String> list) {
        BillingConnection billingConnection = billingClient;
        if (billingConnection == null || !billingConnection.isReady()) {
            return;
        }

        ArrayList params = new ArrayList<>();
        for (String skuId : list) {

            // Query one-time products
            ProductParamsBuilder builder = new ProductParamsBuilder();
            builder.productId = skuId;
            builder.productType = "inapp";
            params.add(builder.build());
        }

        CallbackDispatcher dispatcher = new CallbackDispatcher((byte) 29);
        dispatcher.setProducts(params);
        ProductDetailsQuery request = dispatcher.toFlowCollector();
        billingConnection.queryProductDetails(request,
                new TaskHolder(this, list, (byte) 29));
    }

    /**
     * Runs the query at once when the connection is ready, or hands the SKUs to whenReady through
     * MultiTypeHolder2 to run later.
     */
    public final void queryProductDetailsWhenReady(ArrayList<String> list) {
        BillingConnection billingConnection = billingClient;
        if (billingConnection.isReady()) {
            queryProductDetails(list);
        } else {
            billingConnection.whenReady(new MultiTypeHolder2(this, list, (byte) 28));
        }
    }

    /**
     * Same "inapp" query as queryProductDetails, but the answer goes to a new
     * BillingPurchaseListener carrying kind; a connection that is not ready drops it.
     */
    public final void queryInAppDetails(int kind, ArrayList<String> arrayList) {
        BillingConnection billingConnection = billingClient;
        if (billingConnection == null || !billingConnection.isReady()) {
            return;
        }

        ArrayList params = new ArrayList<>();
        for (String skuId : arrayList) {

            // Query one-time products
            ProductParamsBuilder builder = new ProductParamsBuilder();
            builder.productId = skuId;
            builder.productType = "inapp";
            params.add(builder.build());
        }

        CallbackDispatcher dispatcher = new CallbackDispatcher((byte) 29);
        dispatcher.setProducts(params);
        ProductDetailsQuery request = dispatcher.toFlowCollector();
        billingConnection.queryProductDetails(request,
                new BillingPurchaseListener(this, kind));
    }

    /**
     * Queries "subs" details; SubsQueryCallback gets the manager, the state and whether to notify.
     * The state is narrowed to a byte, so values outside -128 to 127 wrap, for example 200 becomes
     * -56.
     */
    public final void querySubsDetails(final int state, ArrayList<String> skuList, boolean willNotify) {
        BillingConnection client = billingClient;
        if (client == null || !client.isReady()) {
            return;
        }

        ArrayList productParams = new ArrayList<>();
        for (String sku : skuList) {
            ProductParamsBuilder builder = new ProductParamsBuilder();
            builder.productId = sku;
            builder.productType = "subs";
            productParams.add(builder.build());
        }

        CallbackDispatcher dispatcher = new CallbackDispatcher((byte) 29);
        dispatcher.setProducts(productParams);
        ProductDetailsQuery request = dispatcher.toFlowCollector();
        SubsQueryCallback callback = new SubsQueryCallback();
        callback.manager = this;
        callback.state = (byte) state;
        callback.notifyListener = willNotify;
        client.queryProductDetails(request, callback);
    }

    /**
     * Always asks for notification; when the connection is not ready, a DeferredPurchaseQuery of
     * type 1 repeats the query later, where queryInAppProducts uses type 0.
     */
    public final void querySubsWhenReady(int state, ArrayList<String> skuList) {
        BillingConnection client = billingClient;
        if (client.isReady()) {
            querySubsDetails(state, skuList, true);
        } else {
            client.whenReady(new DeferredPurchaseQuery(this, skuList, state, (byte) 1));
        }
    }

    // Holds the ProductDetailsListener told the one-time products that queryProductDetails finds (TaskHolder kind 29).
    public IntentHolder detailsHolder = new IntentHolder(null);

    // Told the products that queryProducts finds (the onboarding's offer list).
    public PurchasesListener productsListener;

    /**
     * A listener that is not a ProductDetailsListener leaves the previous one in detailsHolder.
     */
    public final void setProductsListener(PurchasesListener listener) {
        productsListener = listener;
        // a one-time products listener (the games' hint packages) also hears queryProductDetails' answer
        if (listener instanceof ProductDetailsListener) {
            detailsHolder.value = listener;
        }
        // and, as a failure listener, that billing failed
        if (listener instanceof FailureListener) {
            setFailureListener((FailureListener) listener);
        }
    }

    /**
     * Queries the subscription products skus (state 0: the onboarding's offers). With an answer,
     * productsListener gets them on the main thread as purchase records; an error or a client that
     * is not ready tells it nothing.
     */
    public final void queryProducts(int state, ArrayList<String> skus) {
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        ArrayList productParams = new ArrayList<>();
        for (String sku : skus) {
            ProductParamsBuilder builder = new ProductParamsBuilder();
            builder.productId = sku;
            builder.productType = "subs";
            productParams.add(builder.build());
        }
        CallbackDispatcher dispatcher = new CallbackDispatcher((byte) 29);
        dispatcher.setProducts(productParams);
        billingClient.queryProductDetails(dispatcher.toFlowCollector(), (result, response) -> {
            List details = response != null ? response.hashes : null;
            PurchasesListener listener = productsListener;
            // A missing result, a non-zero response code, an empty list or no listener ends the
            // callback silently.
            if (result == null || result.responseCode != 0 || details == null || details.isEmpty() || listener == null) {
                return;
            }
            // Every record gets the same mapped course code, read when the answer arrives.
            int courseCode = AppUtils.getMappedCourseCode(contextRef.get());
            ArrayList records = new ArrayList();
            for (Object item : details) {
                cp5 product = (cp5) item;
                try {
                    records.add(new PurchaseRecord2(product.c, new GamePackage(courseCode, product), 1, false));
                } catch (JSONException e) {
                    // A product whose offers cannot be read is left out.
                }
            }
            billingClient.handler.post(() -> listener.onPurchasesUpdated(records));
        });
    }

    /**
     * Queries one subscription SKU with state 0, at once or when the connection becomes ready.
     */
    public final void querySubscription(String sku) {
        ArrayList<String> list = new ArrayList<>();
        list.add(sku);
        querySubsWhenReady(0, list);
    }

    /**
     * For the three lifetime SKUs only, resets "uploaded" and "state" to 0 on the user-data rows
     * whose access is 0. Flower packs and other SKUs are left alone.
     */
    public final void resetLifetimeState(PurchaseData purchase) {
        String sku = (String) purchase.getProducts().get(0);
        if (sku == null || AppUtils.isFlowerPack(sku)) {
            return;
        }

        if (sku.equalsIgnoreCase("com.fel.premium.lifetime") || sku.equalsIgnoreCase("com.fel.premium.lifetime.30off") || sku.equalsIgnoreCase("com.fel.premium.lifetime.50off")) {
            SubscriptionManager manager = SubscriptionManager.getInstance(contextRef.get());
            // The database is opened with the subscription manager's own context, not this
            // manager's.
            FavoritesDatabase db = FavoritesDatabase.getUserDataDatabase((Context) manager.contextRef.get());
            if (db != null) {
                ContentValues values = new ContentValues();
                values.put("uploaded", 0);
                values.put("state", 0);
                String[] whereArgs = {String.valueOf(0)};
                db.updateRows(SubscriptionManager.userDataTable, values, "access == ? ", whereArgs);
            }
        }

    }

    /**
     * The holder is created once and reused; passing null clears the listener, and
     * onPurchaseSucceeded and onPurchasesUpdated then skip notifying.
     */
    public final void setPurchaseListener(PurchaseListener listener) {
        PurchaseListenerHolder wrapper = purchaseListenerHolder;
        if (wrapper == null) {
            purchaseListenerHolder = new PurchaseListenerHolder((byte) 14);
            wrapper = purchaseListenerHolder;
        }
        wrapper.listener = listener;
    }

    /**
     * Replaces any earlier failure listener; notifyListeners calls it at most once, with which 3
     * or 4, and then clears it.
     */
    public final void setFailureListener(FailureListener listener) {
        if (callbacks == null) {
            callbacks = new PurchaseCallbacks((byte) 29);
        }
        callbacks.failureListener = listener;
    }

    /**
     * Replaces any earlier success listener; notifyListeners calls it at most once, with which 2
     * or 4, and then clears it.
     */
    public final void setSuccessListener(SuccessListener listener) {
        if (callbacks == null) {
            callbacks = new PurchaseCallbacks((byte) 29);
        }
        callbacks.successListener = listener;
    }


}
