/*
 * Holds one store product and the user's matching purchase, read from JSON, and answers plan
 * length, discount, plan code, trial length and access questions. The JSON constructor resets
 * every field, fills product fields from the nested details object the caller names, takes
 * purchase fields from the first purchased entry that fits the wanted course and plan, then copies
 * some values into a second set of field names. The other methods derive their answers from
 * productId, basePlan, offerId, productType, state, endDate and autoResume, comparing dates with
 * AppUtils.getCurrentTimeMillis().
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseInfo2 implements Serializable {
    public String basePlan, offerId, formattedPrice, currencyCode, offerToken, productType, purchaseToken, productId, documentId;
    public int courseId, state, familyType;
    public long priceMicros, startDate, endDate, autoResume;
    // The names the store screens read; set from the fields above once a purchase is read.
    public String basePlanId, priceText, price, details;
    public int languageId;
    public long renewDate, priceValue;

    /**
     * Most String fields start as empty strings and courseId as -1, so the switches and
     * equalsIgnoreCase calls below have non-null strings to work on; purchaseToken and the alias
     * fields are left null here.
     */
    public PurchaseInfo2() {
        courseId = -1;
        productId = "";
        basePlan = "";
        offerId = "";
        formattedPrice = "";
        priceMicros = 0;
        currencyCode = "";
        offerToken = "";
        productType = "";
        startDate = 0;
        endDate = 0;
        autoResume = 0;
        state = 0;
        documentId = "";
        familyType = 0;
    }

    public PurchaseInfo2(JSONObject json, String detailsKey, int targetCourseId) {
        parse(json, detailsKey, targetCourseId);
        // The aliases are copied once, after parsing; later changes to the source fields are not
        // carried over.
        basePlanId = basePlan;
        priceText = price = formattedPrice;
        languageId = courseId;
        renewDate = endDate;
        priceValue = priceMicros;
    }

    /**
     * detailsKey names the nested object that holds price and offer data. Without json or a
     * productId nothing else is read and every field keeps its default, with courseId -1; a JSON
     * error part way through keeps whatever was read before it.
     */
    private void parse(JSONObject json, String detailsKey, int targetCourseId) {
        // The reset makes the result independent of any values the object held before.
        courseId = -1;
        productId = "";
        basePlan = "";
        offerId = "";
        formattedPrice = "";
        priceMicros = 0;
        currencyCode = "";
        offerToken = "";
        productType = "";
        startDate = 0;
        endDate = 0;
        autoResume = 0;
        state = 0;
        documentId = "";
        familyType = 0;
        if (json != null && !json.isNull("productId")) {
            try {
                productId = json.getString("productId");
                if (!json.isNull(detailsKey)) {
                    JSONObject details = json.getJSONObject(detailsKey);
                    if (!details.isNull("basePlan")) {
                        basePlan = details.getString("basePlan");
                    }
                    if (!details.isNull("offer")) {
                        offerId = details.getString("offer");
                    }
                    if (!details.isNull("formattedPrice")) {
                        formattedPrice = details.getString("formattedPrice");
                        // With both an amount and a currency code the store's text is replaced by
                        // AppUtils.formatPrice built from them; otherwise the store's
                        // formattedPrice is kept as given.
                        if (!details.isNull("priceAmountMicros") && !details.isNull("priceCurrencyCode")) {
                            long micros = details.getLong("priceAmountMicros");
                            formattedPrice = AppUtils.formatPrice(1, details.getString("priceCurrencyCode"), micros);
                        }
                    }
                    if (!details.isNull("defaultFormattedPrice")) {
                        details.getString("defaultFormattedPrice");
                    }
                    if (!details.isNull("priceAmountMicros")) {
                        priceMicros = details.getLong("priceAmountMicros");
                    }
                    if (!details.isNull("defaultPriceAmountMicros")) {
                        details.getLong("defaultPriceAmountMicros");
                    }
                    if (!details.isNull("priceCurrencyCode")) {
                        currencyCode = details.getString("priceCurrencyCode");
                    }
                    if (!details.isNull("offerIdToken")) {
                        offerToken = details.getString("offerIdToken");
                    }
                    if (!details.isNull("productType")) {
                        productType = details.getString("productType");
                    }
                }
                if (!json.isNull("purchasedDetails")) {
                    Objects.toString(json.getJSONArray("purchasedDetails"));
                    JSONArray purchases = json.getJSONArray("purchasedDetails");
                    // An entry is taken when its course_id is 0 or targetCourseId and either the
                    // product is one of the four subscription or family ids with a base_plan equal
                    // to basePlan ignoring case, or detailsKey is "oneTimePurchaseOfferDetail" or
                    // "details". For example with target 7, productId "com.fel.all.subscription",
                    // basePlan "p1m" and entries {course_id 3} then {course_id 0, base_plan
                    // "P1M"}, the second is used and courseId becomes 0, not 7.
                    for (int index = 0; index < purchases.length(); index++) {
                        JSONObject purchase = purchases.getJSONObject(index);
                        // Take the first purchase for this course (or for all courses) that fits the plan
                        if (purchase != null && !purchase.isNull("course_id")
                                && (purchase.getInt("course_id") == 0 || purchase.getInt("course_id") == targetCourseId)
                                && ((productId.equalsIgnoreCase("com.fel.one.subscription")
                                || productId.equalsIgnoreCase("com.fel.all.subscription")
                                || productId.equalsIgnoreCase("com.fel.one.family")
                                || productId.equalsIgnoreCase("com.fel.all.family"))
                                && !purchase.isNull("base_plan")
                                && basePlan.equalsIgnoreCase(purchase.getString("base_plan"))
                                || detailsKey.equalsIgnoreCase("oneTimePurchaseOfferDetail")
                                || detailsKey.equalsIgnoreCase("details"))) {
                            if (!purchase.isNull("purchaseToken")) {
                                purchaseToken = purchase.getString("purchaseToken");
                            }
                            if (!purchase.isNull("state")) {
                                state = purchase.getInt("state");
                            }
                            if (!purchase.isNull("startDate")) {
                                startDate = purchase.getLong("startDate");
                            }
                            if (!purchase.isNull("endDate")) {
                                endDate = purchase.getLong("endDate");
                            }
                            if (!purchase.isNull("autoResume")) {
                                autoResume = purchase.getInt("autoResume");
                            }
                            if (!purchase.isNull("course_id")) {
                                courseId = purchase.getInt("course_id");
                            }
                            if (!purchase.isNull("document_id")) {
                                documentId = purchase.getString("document_id");
                            }
                            if (!purchase.isNull("family_type")) {
                                familyType = purchase.getInt("family_type");
                            }
                            // Later entries are never read; purchase fields missing from the
                            // chosen entry keep their defaults.
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Products in AppUtils.getCombinedList() are looked up by id, where the four plain
     * subscription and family ids and any id not in the switch give 0; other products fall back to
     * basePlan. For example "p3m" gives 3, "p1w" gives 1 just like "p1m", and an unknown or empty
     * plan gives 0.
     */
    public int getPeriodMonths() {

        ArrayList<String> allIds = AppUtils.getCombinedList();
        if (allIds.contains(productId)) {
            switch (productId) {

                case "com.fel.one.subscription.1month":
                case "com.fel.all.subscription.1month":
                case "com.fel.all.subscription.1month.trial":
                    return 1;
                case "com.fel.one.subscription.6month":
                case "com.fel.all.subscription.6month.50off":
                case "com.fel.all.subscription.6month":
                    return 6;
                case "com.fel.all.subscription.12month.30off":
                case "com.fel.all.subscription.12month.50off":
                case "com.fel.all.subscription.12month.notrial":
                case "com.fel.one.subscription.12month":
                case "com.fel.all.subscription.12month":
                case "com.fel.one.subscription.12month.notrial":
                    return 12;
                case "com.fel.one.subscription":
                case "com.fel.all.subscription":
                case "com.fel.one.family":
                case "com.fel.all.family":
                    return 0;
                default:
                    break;
            }
        }
        else
        {
            if (basePlan != null && !basePlan.isEmpty()) {
                if (basePlan.compareTo("p1w") == 0) {
                    return 1;
                } else if (basePlan.compareTo("p1m") == 0) {
                    return 1;
                } else if (basePlan.compareTo("p3m") == 0) {
                    return 3;
                } else if (basePlan.compareTo("p6m") == 0) {
                    return 6;
                } else if (basePlan.compareTo("p12m25off") == 0) {
                    return 12;
                } else if (basePlan.compareTo("p12m") == 0) {
                    return 12;
                }
            }
        }
        return 0;
    }

    /**
     * Known SKUs take the percentage from the lifetime product id, others from offerId, so offer
     * "30off" gives 30 and "com.fel.premium.lifetime.50off" gives 50; any other value gives 0. A
     * switch on a null string throws, which is why the constructors start offerId at "".
     */
    public int getDiscountPercent() {

        if (!AppUtils.isKnownSku(productId)) {
            switch (offerId) {
                case "10off":
                    return 10;
                case "20off":
                    return 20;
                case "25off":
                    return 25;
                case "30off":
                    return 30;
                case "40off":
                    return 40;
                case "50off":
                    return 50;
                case "60off":
                    return 60;
                case "70off":
                    return 70;
                default:
                    return 0;
            }
        } else {
            switch (productId) {

                case "com.fel.one.premium.lifetime.30off":
                case "com.fel.premium.lifetime.30off":
                    return 30;

                case "com.fel.premium.lifetime.50off":
                case "com.fel.one.premium.lifetime.50off":
                    return 50;

                case "com.fel.one.premium.lifetime.10off":
                    return 10;

                case "com.fel.one.premium.lifetime.20off":
                    return 20;

                case "com.fel.one.premium.lifetime.40off":
                    return 40;

                case "com.fel.one.premium.lifetime.60off":
                    return 60;

                case "com.fel.one.premium.lifetime.70off":
                    return 70;

                default:
                    return 0;
            }
        }
    }


    /**
     * Known SKUs return their own id; otherwise the code joins base plan and offer. For p12m,
     * "30off" gives "m12d30" and "permanent-discount-trial" gives "m12p25t7"; for p1m, "FreeTrial"
     * gives "m1t7" because that check ignores case, while the p12m switch matches case exactly, so
     * "FreeTrial" there gives "". Unknown plans or offers give "".
     */
    public String getPlanCode() {
        if (AppUtils.isKnownSku(productId)) {
            return  productId;
        }


        switch (basePlan) {
            case "p1w":
                if (offerId.equalsIgnoreCase("freetrial3"))
                    return "w1t3";
                else
                    return "w1";

            case "p1m":
                if (offerId.equalsIgnoreCase("freetrial"))
                    return "m1t7";
                else
                    return "m1";

            case "p3m":
                if (offerId.equalsIgnoreCase("freetrial"))
                    return "m3t7";
                else
                    return "m3";
            case "p6m":
                if (offerId.equalsIgnoreCase("50off"))
                    return "m6d50";
                else
                    return "m6";
            case "p12m":
                switch (offerId) {
                    case "freetrial":
                        return "m12t7";
                    case "freetrial3":
                        return "m12t3";
                    case "10off":
                        return "m12d10";
                    case "20off":
                        return "m12d20";
                    case "30off":
                        return "m12d30";
                    case "40off":
                        return "m12d40";
                    case "50off":
                        return "m12d50";
                    case "60off":
                        return "m12d60";
                    case "70off":
                        return "m12d70";
                    case "default":
                        return "m12";
                    case "permanent-discount":
                        return "m12p25";
                    case "permanent-discount-trial":
                        return "m12p25t7";
                    default:
                        return "";
                }
            case "p12m25off":
                switch (offerId) {
                    case "permanent-discount":
                        return "m12p25";
                    case "permanent-discount-trial":
                        return "m12p25t7";
                    default:
                        return "";
                }
            default:
                return "";
        }
    }


    /**
     * Any offer other than "freetrial3", including null or a non-trial offer, reports 7 days.
     */
    public int getTrialDays() {
        if (offerId != null && offerId.equalsIgnoreCase("freetrial3")) {
            return 3;
        }
        return 7;
    }


    /**
     * For subscriptions, states -1, 0 and 4 are inactive; state 5 is active until autoResume when
     * that is set, else until endDate; state 2 and every other state are active until endDate.
     * Other product types are active for any nonzero state. productType must not be null.
     */
    public boolean isActive() {
        if (productType.equalsIgnoreCase("subs")) {
            switch (state) {
                case -1:
                    return false;
                case 0:
                    return false;
                case 2:
                    return endDate > AppUtils.getCurrentTimeMillis();
                case 4:
                    return false;
                case 5:
                    return (autoResume == 0 && endDate > AppUtils.getCurrentTimeMillis())
                            || (autoResume != 0 && autoResume > AppUtils.getCurrentTimeMillis());
                default:
                    return endDate > AppUtils.getCurrentTimeMillis();
            }
        } else {
            return state != 0;
        }
    }

    /**
     * Matches only the two family product ids, ignoring case; isFamily returns the same answer.
     */
    public boolean isFamilyPlan() {
        return productId != null && (
                productId.equalsIgnoreCase("com.fel.one.family") ||
                        productId.equalsIgnoreCase("com.fel.all.family"));
    }

    public boolean hasPurchaseToken() {
        return purchaseToken != null && !purchaseToken.isEmpty();
    }

    public boolean isEntitled() {
        if (productType.equalsIgnoreCase("subs")) {
            // Entitled while the end date (or the auto-resume time, when set) is in the future,
            // or while the state is 3, 4 or 5
            AppUtils.getCurrentTimeMillis();
            boolean isActive = (autoResume == 0 && endDate > AppUtils.getCurrentTimeMillis())
                    || (autoResume != 0 && AppUtils.getCurrentTimeMillis() < autoResume);

            if ((autoResume != 0 || endDate <= AppUtils.getCurrentTimeMillis()) && autoResume != 0) {
                AppUtils.getCurrentTimeMillis();
            }

            // Unlike isActive, states 3, 4 and 5 count here whatever the dates, and a future end
            // date counts even in states 0 or -1. For example state 4 with a past endDate is not
            // active but is entitled.
            return isActive || state == 5 || state == 4 || state == 3;
        } else {
            // For one-time purchases, entitlement means state is not zero
            return state != 0;
        }
    }

    /**
     * True only when the product has an id and a price and the offer is "freetrial" or
     * "freetrial3" in any letter case.
     */
    public boolean isFreeTrial() {
        return hasPriceInfo() && isFreeTrialOffer();
    }

    public boolean isFreeTrialOffer() {
        // The offer id names a free trial
        return offerId != null && (offerId.equalsIgnoreCase("freetrial3") || offerId.equalsIgnoreCase("freetrial"));
    }

    public boolean hasPriceInfo() {
        return productId != null && !productId.isEmpty() && formattedPrice != null && !formattedPrice.isEmpty();
    }

    /**
     * isAvailable and isValid both give exactly the hasPriceInfo result: a non-empty productId and
     * formattedPrice.
     */
    public boolean isAvailable() {
        return hasPriceInfo();
    }

    public boolean isValid() {
        return hasPriceInfo();
    }

    public boolean isFamily() {
        return isFamilyPlan();
    }

    public boolean isSubscription() {
        return "subs".equalsIgnoreCase(productType);
    }

    // A subscription renews while it is active and not paused (no auto-resume time set).
    public boolean isAutoRenewing() {
        return isSubscription() && autoResume == 0 && isActive();
    }
}
