/*
 * Turns a store product's details into one JSON object keyed by short plan codes and serves
 * PricePlan views of those entries. The cp5 constructor copies the basic product fields. For
 * subscriptions it then either stores a single "details" entry (products in
 * AppUtils.getCombinedList()) or calls buildOfferJson for twenty plan codes, keeping each that
 * yields a productId; other products get a one-time price entry. Plan getters build a PricePlan
 * from purchaseData on first use and cache it. addPurchasedDetail, setPurchasedDetails and update
 * clear every cache so later getters read the changed data, and findBestOffer checks the plans in
 * a fixed order for entitlement.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the subscription and one-time purchase details of a product as JSON,
 * together with the purchased details per course.
 */
public final class GamePackage implements Serializable {

    /**
     * Set to -1 by the no-arg constructor; passed into every PricePlan this class builds.
     */
    public final int courseId;
    /**
     * Null only from the no-arg constructor or a null argument; then getProductId gives "0",
     * toString gives an empty string and the purchased-detail mutators return without change.
     */
    public final JSONObject purchaseData;

    // Cached per-plan lookups
    public PricePlan weekly;
    /**
     * Has no getter of its own: findBestOffer fills it with the w1t3 plan, or with w1 when that
     * plan is not a free trial.
     */
    public PricePlan weeklyTrial3;
    public PricePlan monthly;
    public PricePlan monthlyTrial7;
    public PricePlan quarterly;
    public PricePlan quarterlyTrial7;
    public PricePlan halfYear;
    public PricePlan halfYearHalfOff;
    public PricePlan annual;
    public PricePlan annualTrial3;
    public PricePlan annualTrial7;
    public PricePlan annual10Off;
    public PricePlan annual20Off;
    public PricePlan annual30Off;
    public PricePlan annual40Off;
    public PricePlan annual50Off;
    public PricePlan annual60Off;
    public PricePlan annual70Off;
    public PricePlan annual25Off;
    public PricePlan annual25OffTrial;
    /**
     * Built from the "details" entry that combined products store instead of per-plan codes.
     */
    public PricePlan detailed;
    public PricePlan oneTime;
    // The plans an onboarding offer screen needs, read from this product.
    public final ProductPrices prices = new ProductPrices(this);

    public GamePackage() {
        this.courseId = -1;
        this.purchaseData = null;
    }

    /**
     * Constructor for existing purchase data (from JSONObject).
     */
    public GamePackage(int courseId, JSONObject data) {
        // Takes data as given; no plan cache is filled until a getter runs.
        this.courseId = courseId;
        this.purchaseData = data;
        Objects.toString(data);
    }

    /**
     * Constructor from the product details.
     * Extracts pricing info for all plan variations (weekly, monthly, quarterly, etc.).
     */
    public GamePackage(int courseId, cp5 cp) throws JSONException {
        this.courseId = courseId;
        this.purchaseData = new JSONObject();

        purchaseData.put("productId", cp.c);
        purchaseData.put("productType", cp.d);
        purchaseData.put("description", cp.g);
        purchaseData.put("name", cp.f);
        purchaseData.put("title", cp.e);
        purchaseData.put("packageName", cp.b());

        // The type check ignores case; a subscription with a null cp.j keeps only the basic
        // fields.
        if (cp.d.equalsIgnoreCase("subs")) {
            if (cp.j != null) {
                // Combined subscription
                if (AppUtils.getCombinedList().contains(cp.c)) {
                    // Combined products store one entry under "details", built with base plan
                    // "details" and offer "default", and return before any per-plan key is added.
                    purchaseData.put("details", buildOfferJson(cp, "details", "default"));
                    return;
                }

                // Plan key, base plan id, offer id
                ArrayList<String[]> plans = new ArrayList<>();
                // Each row holds the key stored in purchaseData, the base plan id and the offer
                // id; for example "m12d30" stores the "30off" offer of base plan "p12m", which
                // getAnnual30Off later reads.
                plans.add(new String[]{"w1", "p1w", "default"});
                plans.add(new String[]{"w1t3", "p1w", "freetrial3"});
                plans.add(new String[]{"m1", "p1m", "default"});
                plans.add(new String[]{"m1t7", "p1m", "freetrial"});
                plans.add(new String[]{"m3", "p3m", "default"});
                plans.add(new String[]{"m3t7", "p3m", "freetrial"});
                plans.add(new String[]{"m6", "p6m", "default"});
                plans.add(new String[]{"m6d50", "p6m", "50off"});
                plans.add(new String[]{"m12", "p12m", "default"});
                plans.add(new String[]{"m12t3", "p12m", "freetrial3"});
                plans.add(new String[]{"m12t7", "p12m", "freetrial"});
                plans.add(new String[]{"m12d10", "p12m", "10off"});
                plans.add(new String[]{"m12d20", "p12m", "20off"});
                plans.add(new String[]{"m12d30", "p12m", "30off"});
                plans.add(new String[]{"m12d40", "p12m", "40off"});
                plans.add(new String[]{"m12d50", "p12m", "50off"});
                plans.add(new String[]{"m12d60", "p12m", "60off"});
                plans.add(new String[]{"m12d70", "p12m", "70off"});
                plans.add(new String[]{"m12p25", "p12m25off", "default"});
                plans.add(new String[]{"m12p25t7", "p12m25off", "freetrial"});

                for (String[] plan : plans) {
                    JSONObject offerJson = buildOfferJson(cp, plan[1], plan[2]);
                    // buildOfferJson returns an empty object when no pricing phase matched, and
                    // isNull is true for the absent productId, so an unmatched plan leaves no key
                    // for its getter to read.
                    if (!offerJson.isNull("productId")) {
                        purchaseData.put(plan[0], offerJson);
                    }
                }
            }
        } else {
            // One-time purchase
            if (cp.a() != null) {
                // Stored under the key getOneTime reads; if cp.a() is null, no one-time entry is
                // written.
                JSONObject otpJson = new JSONObject();
                otpJson.put("productId", cp.c);
                otpJson.put("productType", "inapp");
                otpJson.put("formattedPrice", cp.a().a);
                otpJson.put("priceAmountMicros", cp.a().b);
                otpJson.put("priceCurrencyCode", cp.a().c);
                purchaseData.put("oneTimePurchaseOfferDetail", otpJson);
            }
        }
    }

    /**
     * Builds JSON for a specific subscription plan from offer details.
     */
    public static JSONObject buildOfferJson(cp5 cp, String basePlanId, String offerId) throws JSONException {
        // Returns an empty object when cp.j is null or no phase qualifies; when several phases
        // qualify, each put replaces the earlier value, so the last qualifying phase in iteration
        // order decides the price fields.
        JSONObject json = new JSONObject();
        if (cp.j != null) {
            boolean isCombined = AppUtils.getCombinedList().contains(cp.c);

            for (PricingOffer t : cp.j) {
                boolean useForCombined = isCombined;
                if (isCombined) {
                    // For combined products every offer is considered, except that for the three
                    // product ids listed only offers with a non-null offerId are.
                    useForCombined = (t.offerId != null
                        || (!cp.c.equalsIgnoreCase("com.fel.all.subscription.6month.50off")
                            && !cp.c.equalsIgnoreCase("com.fel.all.subscription.12month.30off")
                            && !cp.c.equalsIgnoreCase("com.fel.all.subscription.12month.50off")));
                }

                boolean isDefaultOffer = t.offerId == null && offerId.equalsIgnoreCase("default");
                boolean isNamedOffer = t.offerId != null && offerId.equalsIgnoreCase(t.offerId);
                // For other products an offer matches when its base plan equals basePlanId
                // ignoring case, and either it has no offerId and "default" was requested, or its
                // offerId equals the requested one.
                boolean matchBasePlan = (t.basePlanId.equalsIgnoreCase(basePlanId)
                    && (isDefaultOffer || isNamedOffer));

                if (useForCombined || matchBasePlan) {
                    for (PriceInfo p : t.pricingPhases.phaseList) {
                        Object obj;
                        // Phases are split by recurrenceMode: mode 1 sets trialFree, mode 2 makes
                        // obj non-null, and any other mode sets neither.
                        boolean trialFree = p.recurrenceMode == 1;
                        if (p.recurrenceMode == 2) {
                            obj = 1;
                        } else {
                            obj = null;
                        }
                        // The price fields come from different phases by case. For combined
                        // products: any phase of an offer without offerId, or a mode-2 phase of
                        // any offer. For other products: a mode-1 phase of the default offer, or a
                        // mode-2 phase of the named offer.
                        boolean regularPrice = (isCombined && (t.offerId == null || obj != null))
                            || (!isCombined && (isDefaultOffer && trialFree || isNamedOffer && obj != null));

                        if (regularPrice) {
                            json.put("productId", cp.c);
                            json.put("basePlan", basePlanId);
                            json.put("offer", offerId);
                            json.put("productType", "subs");
                            json.put("priceCurrencyCode", p.priceCurrencyCode);
                            json.put("formattedPrice", p.formattedPrice);
                            json.put("priceAmountMicros", p.priceAmountMicros);
                            json.put("offerIdToken", t.offerToken);
                        }

                        // A mode-1 phase of a named offer also writes its price: requests for
                        // "freetrial3" or "freetrial" overwrite the main price fields, while
                        // others keep it under the default* keys. For "m12d30", the 30off offer's
                        // mode-2 phase sets priceAmountMicros and its mode-1 phase sets
                        // defaultPriceAmountMicros.
                        if (trialFree && (isCombined ? t.offerId != null : isNamedOffer)) {
                            if (offerId.equalsIgnoreCase("freetrial3") || offerId.equalsIgnoreCase("freetrial")) {
                                json.put("priceAmountMicros", p.priceAmountMicros);
                                json.put("formattedPrice", p.formattedPrice);
                            } else {
                                json.put("defaultPriceAmountMicros", p.priceAmountMicros);
                                json.put("defaultFormattedPrice", p.formattedPrice);
                            }
                        }
                    }
                }
            }
        }
        return json;
    }

    /**
     * Merges newly purchased detail into existing list by course ID.
     */
    public final void addPurchasedDetail(JSONObject newData) {
        // Does nothing for null input; otherwise clears every cached plan first, so the next
        // getter reads the updated JSON even if the merge below fails.
        if (purchaseData == null || newData == null) return;

        // Invalidate cached plan objects
        weekly = weeklyTrial3 = monthly = monthlyTrial7 = quarterly = quarterlyTrial7 = null;
        halfYear = halfYearHalfOff = annual = annualTrial3 = annualTrial7 = null;
        annual10Off = annual20Off = annual30Off = annual40Off = annual50Off = annual60Off = annual70Off = null;
        annual25Off = annual25OffTrial = detailed = oneTime = null;

        try {
            getProductId();
            newData.toString();

            // The first detail creates the array.
            if (purchaseData.isNull("purchasedDetails")) {
                JSONArray arr = new JSONArray();
                arr.put(newData);
                purchaseData.putOpt("purchasedDetails", arr);
            } else {
                // Entries with the same course_id as newData are removed before it is appended, so
                // the new detail takes the place of that course's earlier one.
                JSONArray arr = purchaseData.getJSONArray("purchasedDetails");
                // Remove old details for this course
                for (int a = 0; a < arr.length(); a++) {
                    JSONObject item = arr.getJSONObject(a);
                    if (item != null && !item.isNull("course_id") && item.getInt("course_id") == newData.getInt("course_id")) {
                        arr.remove(a);
                    }
                }
                arr.put(newData);
                purchaseData.putOpt("purchasedDetails", arr);
            }
        } catch (JSONException e) {
            // JSON errors are swallowed here; the caches stay cleared.
            e.getMessage();
        }
    }

    /**
     * Drops the cached plans, so the getters build them again from the product's data (the store's
     * flower rows do it for each product they show).
     */
    public final void update() {
        weekly = weeklyTrial3 = monthly = monthlyTrial7 = quarterly = quarterlyTrial7 = null;
        halfYear = halfYearHalfOff = annual = annualTrial3 = annualTrial7 = null;
        annual10Off = annual20Off = annual30Off = annual40Off = annual50Off = annual60Off = annual70Off = null;
        annual25Off = annual25OffTrial = detailed = oneTime = null;
    }

    /**
     * Replaces all purchased details with new list.
     */
    public final void setPurchasedDetails(JSONArray details) {
        // Replaces the whole list without merging by course_id; null input leaves both the data
        // and the caches untouched.
        if (purchaseData == null || details == null) return;

        weekly = weeklyTrial3 = monthly = monthlyTrial7 = quarterly = quarterlyTrial7 = null;
        halfYear = halfYearHalfOff = annual = annualTrial3 = annualTrial7 = null;
        annual10Off = annual20Off = annual30Off = annual40Off = annual50Off = annual60Off = annual70Off = null;
        annual25Off = annual25OffTrial = detailed = oneTime = null;

        try {
            purchaseData.putOpt("purchasedDetails", details);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Returns the first entitled plan in this order:
     * 25% off annual > 25% off trial > annual > 6-month > monthly >
     * monthly trial > quarterly > weekly > weekly trial > details > default.
     */
    public final PricePlan findBestOffer() {
        // Each getter caches its plan, so these checks reuse the cached plans until one of the
        // clearing methods runs.
        PricePlan sq = getAnnual25Off();
        if (sq.isEntitled()) return sq;

        sq = getAnnual25OffTrial();
        if (sq.isEntitled()) return sq;

        sq = getAnnual();
        if (sq.isEntitled()) return sq;

        sq = getHalfYear();
        if (sq.isEntitled()) return sq;

        sq = getMonthly();
        if (sq.isEntitled()) return sq;

        sq = getMonthlyTrial7();
        if (sq.isEntitled()) return sq;

        sq = getQuarterly();
        if (sq.isEntitled()) return sq;

        sq = getWeekly();
        if (sq.isEntitled()) return sq;

        // The weekly trial has no getter; it is built inline with the same free-trial fallback,
        // here to w1, that the other trial getters use.
        if (weeklyTrial3 == null) {
            weeklyTrial3 = new PricePlan(purchaseData, "w1t3", courseId);
        }
        if (!weeklyTrial3.isFreeTrial()) {
            weeklyTrial3 = new PricePlan(purchaseData, "w1", courseId);
        }
        sq = weeklyTrial3;
        if (sq.isEntitled()) return sq;

        // No details lookup for these product ids
        if (!getProductId().equalsIgnoreCase("com.fel.one.subscription")
            && !getProductId().equalsIgnoreCase("com.fel.all.subscription")
            && !getProductId().equalsIgnoreCase("com.fel.one.family")
            && !getProductId().equalsIgnoreCase("com.fel.all.family")) {
            // Reached only for product ids other than the four listed; for those four the details
            // plan is not checked.
            if (detailed == null) {
                detailed = new PricePlan(purchaseData, "details", courseId);
            }
            sq = detailed;
            if (sq.isEntitled()) return sq;
        }

        // Callers get a non-null but empty PricePlan when no plan is entitled.
        return new PricePlan();
    }

    // ─── Lazy-loaded plan getters ───────────────────────────────────────────

    // The two plans the plans dialog sets side by side: the discounted annual offer and the full annual.
    public final PricePlan getFirstPlan() {
        return getAnnual25Off();
    }

    public final PricePlan getSecondPlan() {
        return getAnnual();
    }

    /**
     * Built once per cache lifetime from the "m12" entry; getSecondPlan and getYearly return this
     * same object.
     */
    public final PricePlan getAnnual() {
        if (annual == null) {
            annual = new PricePlan(purchaseData, "m12", courseId);
        }
        return annual;
    }

    public final PricePlan getAnnualTrial3() {
        if (annualTrial3 == null) {
            annualTrial3 = new PricePlan(purchaseData, "m12t3", courseId);
        }
        // The free-trial test runs on every call: when the cached plan is not a free trial, it is
        // replaced by a new m12 plan, so without a trial this getter returns the plain annual
        // plan.
        if (!annualTrial3.isFreeTrial()) {
            annualTrial3 = new PricePlan(purchaseData, "m12", courseId);
        }
        return annualTrial3;
    }

    public final PricePlan getAnnualTrial7() {
        if (annualTrial7 == null) {
            annualTrial7 = new PricePlan(purchaseData, "m12t7", courseId);
        }
        if (!annualTrial7.isFreeTrial()) {
            annualTrial7 = new PricePlan(purchaseData, "m12", courseId);
        }
        return annualTrial7;
    }

    public final PricePlan getAnnual10Off() {
        if (annual10Off == null) {
            annual10Off = new PricePlan(purchaseData, "m12d10", courseId);
        }
        return annual10Off;
    }

    public final PricePlan getAnnual20Off() {
        if (annual20Off == null) {
            annual20Off = new PricePlan(purchaseData, "m12d20", courseId);
        }
        return annual20Off;
    }

    public final PricePlan getAnnual25Off() {
        if (annual25Off == null) {
            annual25Off = new PricePlan(purchaseData, "m12p25", courseId);
        }
        return annual25Off;
    }

    public final PricePlan getAnnual25OffTrial() {
        if (annual25OffTrial == null) {
            annual25OffTrial = new PricePlan(purchaseData, "m12p25t7", courseId);
        }
        if (!annual25OffTrial.isFreeTrial()) {
            annual25OffTrial = new PricePlan(purchaseData, "m12p25", courseId);
        }
        return annual25OffTrial;
    }

    public final PricePlan getAnnual30Off() {
        if (annual30Off == null) {
            annual30Off = new PricePlan(purchaseData, "m12d30", courseId);
        }
        return annual30Off;
    }

    public final PricePlan getAnnual50Off() {
        if (annual50Off == null) {
            annual50Off = new PricePlan(purchaseData, "m12d50", courseId);
        }
        return annual50Off;
    }

    /** The yearly plan is the plain annual one. */
    public final PricePlan getYearly() {
        return getAnnual();
    }

    public final PricePlan getMonthly() {
        if (monthly == null) {
            monthly = new PricePlan(purchaseData, "m1", courseId);
        }
        return monthly;
    }

    public final PricePlan getMonthlyTrial7() {
        if (monthlyTrial7 == null) {
            monthlyTrial7 = new PricePlan(purchaseData, "m1t7", courseId);
        }
        // Unlike the other trial getters, this one falls back to m1 when m1t7 lacks price info,
        // not when it is not a free trial.
        if (!monthlyTrial7.hasPriceInfo()) {
            monthlyTrial7 = new PricePlan(purchaseData, "m1", courseId);
        }
        return monthlyTrial7;
    }

    public final PricePlan getWeekly() {
        if (weekly == null) {
            weekly = new PricePlan(purchaseData, "w1", courseId);
        }
        return weekly;
    }

    public final PricePlan getQuarterly() {
        if (quarterly == null) {
            quarterly = new PricePlan(purchaseData, "m3", courseId);
        }
        return quarterly;
    }

    public final PricePlan getQuarterlyTrial7() {
        if (quarterlyTrial7 == null) {
            quarterlyTrial7 = new PricePlan(purchaseData, "m3t7", courseId);
        }
        if (!quarterlyTrial7.isFreeTrial()) {
            quarterlyTrial7 = new PricePlan(purchaseData, "m3", courseId);
        }
        return quarterlyTrial7;
    }

    public final PricePlan getHalfYear() {
        if (halfYear == null) {
            halfYear = new PricePlan(purchaseData, "m6", courseId);
        }
        return halfYear;
    }

    public final PricePlan getHalfYearHalfOff() {
        if (halfYearHalfOff == null) {
            halfYearHalfOff = new PricePlan(purchaseData, "m6d50", courseId);
        }
        return halfYearHalfOff;
    }

    // The price of a one-time product (hint and flower packs): its one-time offer.
    public final PricePlan getPricing() {
        return getOneTime();
    }

    public final PricePlan getOneTime() {
        if (oneTime == null) {
            // Reads the key the constructor writes for non-subscription products.
            oneTime = new PricePlan(purchaseData, "oneTimePurchaseOfferDetail", courseId);
        }
        return oneTime;
    }

    @Override
    public final String toString() {
        if (purchaseData != null) {
            return purchaseData.toString();
        }
        return "";
    }

    public final String getProductId() {
        if (purchaseData != null) {
            // optString gives an empty string when the key is absent; "0" is returned only when
            // purchaseData is null.
            return purchaseData.optString("productId");
        }
        return "0";
    }

    /**
     * Finds the purchased detail for the given course ID (or for course 0).
     * A singular "purchasedDetail" entry is first moved into the list.
     */
    public final JSONObject findPurchasedDetail(int courseId) {
        // Returns null unless a purchasedDetails list exists, so a singular purchasedDetail is
        // merged only when that list is already present.
        if (purchaseData == null || purchaseData.isNull("purchasedDetails")) return null;

        try {
            // Move a single purchasedDetail into the array
            if (!purchaseData.isNull("purchasedDetail")) {
                // Merging also clears the cached plans.
                addPurchasedDetail(purchaseData.getJSONObject("purchasedDetail"));
                purchaseData.remove("purchasedDetail");
            }

            if (!purchaseData.isNull("purchasedDetails")) {
                JSONArray details = purchaseData.getJSONArray("purchasedDetails");
                for (int a = 0; a < details.length(); a++) {
                    JSONObject item = details.getJSONObject(a);
                    // A course_id of 0 matches any requested course, and the first match in list
                    // order wins: for [{course_id:0}, {course_id:5}] with courseId 5, the course-0
                    // entry is returned.
                    if (item != null && !item.isNull("course_id")
                        && (item.getInt("course_id") == 0 || item.getInt("course_id") == courseId)) {
                        return item;
                    }
                }
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return null;
    }

    public final JSONArray getPurchasedDetails() {
        // Returns null when purchaseData is null, the key is absent or the value is not an array.
        if (purchaseData != null && !purchaseData.isNull("purchasedDetails")) {
            try {
                return purchaseData.getJSONArray("purchasedDetails");
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return null;
    }
}
