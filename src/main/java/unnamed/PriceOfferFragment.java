/*
 * Shows the cancel flow's half-price yearly offer. When the view is created, the old price is
 * struck through and both prices are filled from CancelFlowFragment's shared offer list. On the
 * first start, the presenter logs the offer view, receives this screen's texts and button state,
 * and the cancel flow gets this screen's offer controller. refreshPrices runs on every start and
 * on view creation, and registers a result sink once per view, which onDestroyView removes again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Cancel-flow screen offering the yearly subscription at half price: the full yearly price struck
 * through next to the discounted one. Buying goes through the cancel flow's purchase flow.
 */
public class PriceOfferFragment extends BaseFragment2 {
    /**
     * Both price views are set in onViewCreated and nulled in onDestroyView, so showOffers checks
     * them for null.
     */
    public TextView oldPriceView;
    public TextView newPriceView;
    // The discounted plan ("50off"), the one bought from this screen.
    public PurchaseInfo2 purchaseInfo;
    /**
     * Keeps the logging and presenter setup in onStart to one run for each fragment instance, even
     * when the fragment is started again.
     */
    public boolean started = false;
    /**
     * True while this view's result sink is registered with the presenter; it is reset in
     * onDestroyView so the next view registers again.
     */
    public boolean listening = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_2_layout, group, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        this.oldPriceView = (TextView) rootView.findViewById(R.id.oldPriceTxt);
        this.newPriceView = (TextView) rootView.findViewById(R.id.newPriceTxt);
        // Adds Paint.STRIKE_THRU_TEXT_FLAG (16) to the existing flags, which draws the full price
        // crossed out.
        this.oldPriceView.setPaintFlags(this.oldPriceView.getPaintFlags() | 16);
        refreshPrices();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            if (this.presenter != null) {
                this.presenter.logOfferView("price_offer_50", "yearly");
            }
            if (this.presenter != null && getActivity() != null) {
                this.presenter.setPrimaryText(getString(R.string.scr_3_t6));
                this.presenter.setSecondaryText(getString(R.string.scr_3_t9));
                this.presenter.resetWithText(getString(R.string.scr_3_t8));
                this.presenter.animateHint();
                // The button stays disabled until the 50off plan is known and has a price.
                this.presenter.setButtonsEnabled(this.purchaseInfo != null && this.purchaseInfo.hasPriceInfo());
                ((CancelFlowFragment) this.presenter.target).offerController = new StreamCacheHelper(this, (byte) 17);
            }
        }
        // Runs on every start, so prices that loaded while the screen was stopped are shown again.
        refreshPrices();
    }

    public final void refreshPrices() {
        if (this.presenter != null) {
            // Passes a copy of the shared static offer list, so showOffers reads a snapshot.
            showOffers(new ArrayList(CancelFlowFragment.subscriptionOffers));
            if (!this.listening) {
                this.listening = true;
                this.presenter.setResultSink(new GenericDispatcher(this, (byte) 16));
            }
        }
    }

    /**
     * The "default" plan gives the struck-through price and the "50off" plan the offered one; the
     * button works only while the offered plan has a price.
     */
    public final void showOffers(ArrayList offers) {
        PricePlan fullPrice = CancelFlowFragment.findOffer("default", offers);
        PricePlan halfPrice = CancelFlowFragment.findOffer("50off", offers);
        // Without a 50off offer in the list, the previously found plan is kept.
        if (halfPrice != null) {
            this.purchaseInfo = halfPrice;
        }
        // purchaseInfo is still updated when the fragment is detached; only the view updates are
        // skipped.
        if (getActivity() == null) {
            return;
        }
        if (this.oldPriceView != null && fullPrice != null && fullPrice.hasPriceInfo()) {
            this.oldPriceView.setText(getActivity().getString(R.string.scr_3_t4, fullPrice.formattedPrice));
        }
        if (this.newPriceView != null && halfPrice != null && halfPrice.hasPriceInfo()) {
            this.newPriceView.setText(getActivity().getString(R.string.scr_3_t4, halfPrice.formattedPrice));
        }
        if (this.presenter != null) {
            this.presenter.setButtonsEnabled(this.purchaseInfo != null && this.purchaseInfo.hasPriceInfo());
        }
    }

    @Override
    public final void onDestroyView() {
        if (this.presenter != null) {
            // Removes the sink so results no longer reach this fragment after its views are gone.
            this.presenter.setResultSink(null);
        }
        this.oldPriceView = null;
        this.newPriceView = null;
        this.listening = false;
        super.onDestroyView();
    }
}
