// Stand-in for the billing SDK's product with its offers and price details. No store: no offer and no price.
package products;

public class Product {

    public Offers getOffers() {
        return new Offers();
    }

    public Details getDetails() {
        return new Details();
    }

    // An offer of a subscription (trial, six months, a discount).
    public static class Offer {
    }

    // A subscription's offers; none is known without a store.
    public static class Offers {
        public Offer getTrialOffer() { return null; }
        public Offer getSixMonthOffer() { return null; }
        public Offer getOffer10() { return null; }
        public Offer getOffer20() { return null; }
        public Offer getOffer30() { return null; }
        public Offer getOffer40() { return null; }
        public Offer getOffer50() { return null; }
        public Offer getOffer60() { return null; }
        public Offer getOffer70() { return null; }
    }

    public static class Details {
        public Pricing getPricing() {
            return new Pricing();
        }
    }

    public static class Pricing {
        public boolean isAvailable() {
            return false;
        }
    }
}
