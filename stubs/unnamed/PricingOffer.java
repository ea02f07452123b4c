// Stand-in for the subscription offer details of the Play billing library.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PricingOffer {
    public String basePlanId;
    /** Null for the base plan's own offer. */
    public String offerId;
    public String offerToken;
    public Phases pricingPhases = new Phases();

    /** The offer's pricing phases, in order. */
    public static class Phases {
        public List<PriceInfo> phaseList = new ArrayList<>();
    }
}
