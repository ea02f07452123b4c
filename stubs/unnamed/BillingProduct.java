// Stand-in for the product details of the Play billing library (no billing service here: none is ever listed).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BillingProduct {
    public String productId;
    public List<PricingOffer> offers = new ArrayList<>();

    /** The first subscription offer, or null for a one-time product. */
    public PricingOffer getOfferDetails() {
        return offers.isEmpty() ? null : offers.get(0);
    }
}
