package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The dashboard's offer popup as its closing animation reads it (AnimatorDispatcher 1): offer type 1 follows up
 * with the two period offers (FragmentScreen), type 2 with the regular and the offer price (OnboardingOfferFragment2).
 */
public class OfferPopupController {
    public Context context;
    public byte offerType;
    public ArrayList periodOffers;
    public ArrayList priceOffers;
    public boolean showing;

    public OfferPopupController(Context context, byte offerType) {
        this.context = context;
        this.offerType = offerType;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
