package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * kind picks the action. In onOptionClick, 0 is back, 1 is purchase, and 2 and 3 are plan choices.
 * In onLinkClick, 4 opens the terms page and any other kind opens the privacy page.
 */
public final class OptionsClickHandler implements ClickListener3, OnOptionClickListener {
    public final byte kind;
    public final OptionsFragment fragment;

    public OptionsClickHandler(OptionsFragment optionsFragment, byte b) {
        this.kind = b;
        this.fragment = optionsFragment;
    }

    @Override
    public final boolean onOptionClick(View v) {
        switch (this.kind) {
            case 0:
                BottomSheetController bottomSheetController = this.fragment.sheetController;
                if (bottomSheetController != null) {
                    int i = this.fragment.entryPoint;
                    // Entry points 11 and 13 navigate back to 37; all others go to 26.
                    bottomSheetController.navigateBack((i == 11 || i == 13) ? 37 : 26);
                    return true;
                }
                return true;
            case 1:
                ArrayList offers = this.fragment.offers;
                if (offers != null) {
                    int size = offers.size();
                    int i2 = 0;
                    // Every offer whose product id matches launches a purchase, so duplicate
                    // offers would launch more than once.
                    while (i2 < size) {
                        ProductOffer offer = (ProductOffer) offers.get(i2);
                        i2++;
                        String str = offer.productId;
                        GamePackage gamePackage = offer.gamePackage;
                        if (str.equalsIgnoreCase("com.fel.one.subscription")) {
                            // Plan 1 buys the monthly offer. Any other plan buys the
                            // getAnnualTrial7 offer.
                            if (this.fragment.selectedPlan == 1) {
                                this.fragment.billing.checkEligibilityAndLaunch(this.fragment.getActivity(), gamePackage.getMonthly());
                            } else {
                                this.fragment.billing.checkEligibilityAndLaunch(this.fragment.getActivity(), gamePackage.getAnnualTrial7());
                            }
                            // Set once a launch has been requested, whatever the eligibility check
                            // decides.
                            this.fragment.purchaseStarted = true;
                        }
                    }
                    return true;
                }
                return true;
            case 2:
                this.fragment.selectedPlan = 1;
                this.fragment.updatePlanSelection();
                return true;
            default:
                this.fragment.selectedPlan = 2;
                this.fragment.updatePlanSelection();
                return true;
        }
    }

    public final boolean onLinkClick(View v) {
        switch (this.kind) {
            case 4:
                // Launch failures, such as no activity handling the intent, are caught and
                // ignored. Nothing happens without an activity.
                try {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.langapp.example/termsapp")));
                        break;
                    }
                } catch (Exception unused) {
                    break;
                }
                break;
            default:
                try {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.langapp.example/privacyapp")));
                        break;
                    }
                } catch (Exception unused2) {
                    break;
                }
                break;
        }
        // Always false, whichever link was clicked.
        return false;
    }
}
