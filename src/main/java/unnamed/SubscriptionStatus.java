package unnamed;

/**
 * What the user owns for one course, as SubscriptionManager works it out from the stored
 * purchases: the product and where it came from (source: 1 the store, other values the platform
 * of a purchase made elsewhere), its type (-1 nothing, 0 lifetime, 1 subscription), the stored
 * purchase state, its period in months, and its start, renewal and auto-resume times in ms.
 * A new status owns nothing.
 */
public final class SubscriptionStatus {
    public int courseId;
    public String productId = "";
    public int type = -1;
    public int state;
    public int period;
    public int source;
    public long startDate;
    public long renewDate;
    public long autoResume;
    public boolean isFamily;
    // The subscription's free trial length in days (0 without one), and whether it costs nothing (no price).
    public int trialDays;
    public boolean isFree;
}
