// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class SubscriptionProduct {
    public boolean isPurchased() {
        return false;
    }

    public long pauseEndTime;

    public long renewalTime;

    public int familyPlanType;

    public int paymentState;

    public Object isFeatured() {
        return null;
    }

    public int getMonths() {
        return 0;
    }

    public String currencyCode;

    public long priceMicros;

    public Object totalPriceText;

    public Object period;
}
