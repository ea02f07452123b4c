package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The cancel flow's shared offer state: offerState takes the lifetime offer (CancelFlowFragment.lifetimeOffer) each
 * time its details arrive or are reset (ActionHandler2), for a screen that observes it.
 */
public final class OfferViewModel {
    public final MutableLiveData<PricePlan> offerState = new MutableLiveData<>();
}
