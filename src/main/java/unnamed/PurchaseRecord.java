package unnamed;

/**
 * One row of the purchases list (active subscriptions, purchase history, cancel flow): what was
 * bought, for which course, how long it runs and how it is shown. Built by
 * SubscriptionManager.addOffer; the screens read the same values under their own names.
 */
public final class PurchaseRecord {
    // The course the purchase is shown for (0 rows show as the current course) and its title.
    public final int courseId;
    public final String courseLanguage, label;
    // Where it came from (platform code) and what it gives: access 0 lifetime, 1 subscription.
    public final int period, platformCode, access, type;
    // The purchase state as stored (1, 2, 3 and 5 are shown as owned).
    public final int status;
    public final int months;
    // The length label ("Lifetime", "1 week", "12 months") and the state label.
    public final String typeLabel, statusLabel;
    // The renewal time in ms (0 when none) and its text ("05 Mar 2030", empty when none).
    public final long renewalTimeMs;
    public final String renewalText;
    public final String productId, details;
    public final boolean lifetime;
    // True when the purchase covers all languages (stored with course 0).
    public final boolean allLanguages;
    // True for the weekly free-trial plan.
    public final boolean weekly;
    // State 3: cancelled; access runs on to the end date but does not renew.
    public final boolean cancelled;
    // Set by the screens that know them; unset by addOffer.
    public int offerIndex;
    public String documentId, cancelToken;

    public PurchaseRecord(int courseId, String title, int period, int access, int state, int months,
            String timeLineText, String characteristics, long renew, String endTime, String productId,
            String details, boolean isLifeTime, boolean supportAll, boolean isFreeTrial) {
        this.courseId = courseId;
        this.courseLanguage = this.label = title;
        this.period = this.platformCode = period;
        this.access = this.type = access;
        this.status = state;
        this.months = months;
        this.typeLabel = timeLineText;
        this.statusLabel = characteristics;
        this.renewalTimeMs = renew;
        this.renewalText = endTime;
        this.productId = productId;
        this.details = details;
        this.lifetime = isLifeTime;
        this.allLanguages = supportAll;
        this.weekly = isFreeTrial;
        this.cancelled = state == 3;
    }

    // A place in someone else's family plan: the product details name family_type 2.
    public boolean isFamilyMember() {
        if (details == null || details.isEmpty()) {
            return false;
        }
        try {
            return new org.json.JSONObject(details).optInt("family_type", 0) == 2;
        } catch (org.json.JSONException e) {
            return false;
        }
    }
}
