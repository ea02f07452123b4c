/*
 * Cancel-flow screen that shows a struck-through old price beside the lifetime offer's price,
 * working through a presenter. onViewCreated and onStart both call bindPrices and refreshBanner.
 * These read the static offers held by CancelFlowFragment, fill the price views, and install
 * presenter callbacks once per view, guarded by callbackSet and bannerShown. onDestroyView clears
 * the views, the callbacks and those two flags, so the next view installs them again. The started
 * flag makes the logging and text setup in onStart run once per fragment instance.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class LifetimeOfferFragment extends BaseFragment2 {
    public TextView oldPriceView;
    public TextView newPriceView;
    public PurchaseInfo2 selectedPrice;
    public PurchaseInfo2 currentPrice;
    /**
     * Set on the first onStart and never cleared, unlike the two flags below, which onDestroyView
     * resets.
     */
    public boolean started = false;
    public boolean callbackSet = false;
    public boolean bannerShown = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_3_layout, group, false);
    }

    @Override
    public final void onDestroyView() {
        // Removing both callbacks stops the presenter and its target from calling into this
        // fragment after its views are gone.
        if (this.presenter != null) {
            this.presenter.setResultSink(null);
            ((CancelFlowFragment) this.presenter.target).feedbackState = null;
        }
        // setPrice and setPriceList check these views for null, so price updates that arrive
        // without a view leave the text alone.
        this.oldPriceView = null;
        this.newPriceView = null;
        // Resetting these flags makes bindPrices and refreshBanner install their callbacks again
        // for the next view.
        this.callbackSet = false;
        this.bannerShown = false;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            if (this.presenter != null) {
                this.presenter.logOfferView("lifetime_offer_80", "lifetime");
            }
            if (this.presenter != null && getActivity() != null) {
                this.presenter.setPrimaryText(getActivity().getString(R.string.scr_4_t8));
                this.presenter.setSecondaryText(getActivity().getString(R.string.scr_4_t9));
                this.presenter.resetWithText(getActivity().getString(R.string.scr_4_t1));
                this.presenter.animateHint();
                FamilyOfferPresenter dispatcher = this.presenter;
                // The buttons stay disabled until a current price with price info exists, and
                // setPrice updates this later.
                boolean enabled = this.currentPrice != null && this.currentPrice.hasPriceInfo();
                dispatcher.setButtonsEnabled(enabled);
                ((CancelFlowFragment) this.presenter.target).offerController = new ActionDispatcher2(this, (byte) 14);
            }
        }
        // Prices and banner are bound on every start, not only the first, so a restarted screen
        // picks up the current offers.
        bindPrices();
        refreshBanner();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        this.oldPriceView = (TextView) rootView.findViewById(R.id.oldPriceTxt);
        this.newPriceView = (TextView) rootView.findViewById(R.id.newPriceTxt);
        // Strike through the old price.
        this.oldPriceView.setPaintFlags(this.oldPriceView.getPaintFlags() | 16);
        bindPrices();
        refreshBanner();
    }

    public final void setPrice(PurchaseInfo2 purchase) {
        this.currentPrice = purchase;
        // The price text changes only when there is a view and the price has price info. The
        // buttons are updated whenever a presenter exists, and are disabled for a null price.
        if (this.newPriceView != null && this.currentPrice != null && this.currentPrice.hasPriceInfo()) {
            this.newPriceView.setText(this.currentPrice.formattedPrice);
        }
        if (this.presenter != null) {
            this.presenter.setButtonsEnabled(this.currentPrice != null && this.currentPrice.hasPriceInfo());
        }
    }

    public final void setPriceList(ArrayList priceList) {
        // An empty list keeps the previous selected price; otherwise the first entry becomes the
        // struck-through old price.
        if (!priceList.isEmpty()) {
            this.selectedPrice = (PurchaseInfo2) priceList.get(0);
            if (this.oldPriceView != null && this.selectedPrice != null && this.selectedPrice.hasPriceInfo()) {
                this.oldPriceView.setText(AppUtils.formatPrice(6, this.selectedPrice.currencyCode, this.selectedPrice.priceMicros));
            }
        }
    }

    public final void refreshBanner() {
        if (this.presenter != null) {
            // The lifetime offer is pushed on every call, while the listener below is installed
            // only once per view.
            setPrice(CancelFlowFragment.lifetimeOffer);
            if (!this.bannerShown) {
                this.bannerShown = true;
                FamilyOfferPresenter dispatcher = this.presenter;
                ChallengeWords listener = new ChallengeWords(this, (byte) 18);
                ((CancelFlowFragment) dispatcher.target).feedbackState = listener;
                if (CancelFlowFragment.lifetimeOffer.hasPriceInfo()) {
                    setPrice(CancelFlowFragment.lifetimeOffer);
                }
            }
        }
    }

    public final void bindPrices() {
        if (this.presenter != null) {
            // The static offer list is copied, so setPriceList works on a snapshot.
            ArrayList priceList = new ArrayList(CancelFlowFragment.subscriptionOffers);
            setPriceList(priceList);
            if (!this.callbackSet) {
                this.callbackSet = true;
                // The result sink is installed once per view, and onDestroyView removes it.
                this.presenter.setResultSink(new TaggedDelegate3(this, (byte) 16));
            }
        }
    }
}
