// Stand-in for the product details of the Play billing library (one product as the store lists it).
package unnamed;

import java.util.List;

public class cp5 {
    /** The product id. */
    public String c;
    /** "subs" or "inapp". */
    public String d;
    /** The title. */
    public String e;
    /** The name. */
    public String f;
    /** The description. */
    public String g;
    /** The subscription offers; null for one-time products. */
    public List<PricingOffer> j;
    public String packageName;
    public OneTimeOffer oneTimeOffer;

    /** The one-time purchase price: formatted text, amount in micros and currency code. */
    public static class OneTimeOffer {
        public String a;
        public long b;
        public String c;
    }

    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }
}
