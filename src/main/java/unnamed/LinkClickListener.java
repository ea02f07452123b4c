/*
 * One listener class serves several click roles for the onboarding fragment; kind, fixed at
 * construction, picks the action. In onClick, kinds 2 and any value above it set screenState to 1
 * or 2. Kind 1 later reads that state to choose the weekly plan or the seven-day annual trial.
 * onOptionClick opens the terms page for kind 4 and the privacy page for any other kind.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class LinkClickListener implements ClickListener3, Dismissable, ClickHandler, OnOptionClickListener {
    public final byte kind;
    public final OnboardingFragment5 fragment;

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        OnboardingFragment5 fragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 moves the onboarding callback forward with step 37.
                fragment.callback.navigateForward(37);
                return;
            case 1:
                ArrayList products = fragment.subscriptionList;
                if (products != null) {
                    Iterator it = products.iterator();
                    // The loop does not stop at a match, so every list entry with the matching
                    // product ID starts a purchase.
                    while (it.hasNext()) {
                        PurchaseRecord2 subscriptionItem = (PurchaseRecord2) it.next();
                        String productId = subscriptionItem.productId;
                        GamePackage item = subscriptionItem.details;
                        // The ID is compared ignoring case.
                        if (!productId.equalsIgnoreCase("com.fel.one.subscription")) {
                            continue;
                        } else {
                            // screenState 1, set by a kind 2 click, buys the weekly plan; any
                            // other state buys the annual trial.
                            if (fragment.screenState == 1) {
                                PurchaseManager2 helper = fragment.billingHelper;
                                helper.startSubscriptionPurchase(fragment.getActivity(), item.getWeekly());
                            } else {
                                PurchaseManager2 helper3 = fragment.billingHelper;
                                helper3.startSubscriptionPurchase(fragment.getActivity(), item.getAnnualTrial7());
                            }
                            // The fragment is marked dismissed after a purchase starts.
                            fragment.dismissed = true;
                        }
                    }
                }
                return;
            case 2:
                fragment.screenState = 1;
                fragment.updateScreenState();
                return;
            default:
                fragment.screenState = 2;
                fragment.updateScreenState();
                return;
        }
    }

    @Override
    public final boolean onOptionClick(View view) {
        byte kind = this.kind;
        BaseFragment3 fragment = this.fragment;
        switch (kind) {
            case 4:
                try {
                    // Without an activity nothing is opened. Any exception from startActivity,
                    // such as no app handling the view intent, is ignored.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.langapp.example/termsapp")));
                    }
                } catch (Exception e) {
                }
                // Returns false in both cases.
                return false;
            default:
                try {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.langapp.example/privacyapp")));
                    }
                } catch (Exception e2) {
                }
                return false;
        }
    }

    public LinkClickListener(OnboardingFragment5 fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
