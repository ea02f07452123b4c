// Stand-in for the store's subscription offer that a pack row shows (MultiTypeAdapter2's store rows): whether it is
// bought or featured, its pause, renewal, family and payment state, and its price and period.
package unnamed;

public class SubscriptionProduct {
    public boolean purchased;
    public boolean featured;
    public long pauseEndTime;
    public long renewalTime;
    public int familyPlanType;
    public int paymentState;
    public int months;
    public String currencyCode;
    public long priceMicros;
    public CharSequence totalPriceText;
    // The billing period (ISO 8601: P1W, P1M, P1Y, ...); empty while unknown.
    public String period = "";

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isFeatured() {
        return featured;
    }

    public int getMonths() {
        return months;
    }
}
