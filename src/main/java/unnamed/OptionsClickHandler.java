package unnamed;

import android.view.View;

/**
 * The buttons of the onboarding offer screen (OnboardingOfferFragment3). Kind 0, the close
 * button: the offer is left without buying and the onboarding goes on to step 26. Kind 1, "view
 * all offers": the offer list opens or closes. Kind 2, the purchase button: the subscription is
 * bought, on its monthly plan when the open list's first entry (the monthly one) is chosen and on
 * its yearly plan otherwise; the billing answer comes back to the screen's purchase listener.
 */
public final class OptionsClickHandler implements OnOptionClickListener {
    public final byte kind;
    public final OnboardingOfferFragment3 fragment;

    public OptionsClickHandler(OnboardingOfferFragment3 fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onOptionClick(View v) {
        switch (this.kind) {
            case 0:
                if (fragment.callback != null) {
                    fragment.callback.navigateBack(26);
                }
                return true;
            case 1:
                fragment.toggleOfferList();
                return true;
            default: {
                if (fragment.getActivity() == null || fragment.offers == null) {
                    return true;
                }
                for (ProductOffer offer : fragment.offers) {
                    if (offer.productId.equalsIgnoreCase("com.fel.one.subscription")) {
                        PricePlan plan = fragment.isOfferListExpanded && fragment.offerListPosition == 0
                                ? offer.gamePackage.getMonthly() : offer.gamePackage.getYearly();
                        PurchaseManager2.getInstance(fragment.getActivity()).startSubscriptionPurchase(fragment.getActivity(), plan);
                        break;
                    }
                }
                return true;
            }
        }
    }
}
