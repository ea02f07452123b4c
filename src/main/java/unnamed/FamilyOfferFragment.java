/*
 * Shows a discounted family-plan offer screen inside a cancel flow: an old price struck through, a
 * new price, and three benefit rows. Prices come from the static list
 * CancelFlowFragment.familyOffers. Its first entry fills the old price and its second the new
 * price, and the presenter's buttons are enabled only when the second plan is valid. onStart logs
 * the view and configures the presenter once per instance. refreshPrices installs a dispatcher on
 * the presenter's target once per view, and onDestroyView removes it.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public class FamilyOfferFragment extends BaseFragment2 {
    /**
     * Guards the one-time logging and presenter setup in onStart; onDestroyView does not reset it,
     * so it lasts for the fragment instance.
     */
    public boolean started = false;
    /**
     * True once the dispatcher is installed for the current view; cleared in onDestroyView so that
     * a recreated view installs it again.
     */
    public boolean listening = false;
    public TextView oldPriceView;
    public TextView newPriceView;
    public PurchaseInfo2 firstPlan;
    public PurchaseInfo2 secondPlan;
    /**
     * Sets a benefit row's icon and text from resource ids; the row must contain views with the
     * ids benefitIcon and benefitTxt.
     */
    public static void bindBenefitRow(View row, int iconRes, int textRes) {
        ((ImageView) row.findViewById(R.id.benefitIcon)).setImageResource(iconRes);
        ((TextViewCustom) row.findViewById(R.id.benefitTxt)).setText(textRes);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cancel_flow_fragment_9_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        oldPriceView = view.findViewById(R.id.oldPriceTxt);
        newPriceView = view.findViewById(R.id.newPriceTxt);
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags are
        // kept.
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        bindBenefitRow(view.findViewById(R.id.familyRow), 2131231192, R.string.scr_10_t3);
        bindBenefitRow(view.findViewById(R.id.progressRow), 2131231193, R.string.scr_10_t4);
        bindBenefitRow(view.findViewById(R.id.togetherRow), 2131231194, R.string.scr_10_t5);

        // onViewCreated runs before onStart, so the price views are filled as soon as they exist.
        refreshPrices();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            if (presenter != null) {
                presenter.logOfferView("family_offer_50", "family");
            }
            if (presenter != null && getActivity() != null) {
                presenter.setVisibilityMode(1);
                presenter.setPrimaryText(getString(R.string.scr_10_t6));
                presenter.setSecondaryText(getString(R.string.scr_3_t9));
                presenter.resetWithText(getString(R.string.scr_10_t8));
                presenter.animateHint();
                // secondPlan stays null until a list with at least two offers has arrived, and a
                // null plan leaves the buttons disabled.
                presenter.setButtonsEnabled(secondPlan != null && secondPlan.isValid());
                ((CancelFlowFragment) presenter.target).planContentDispatcher = new StreamCacheHelper(this, (byte) 18);
            }
        }
        // Runs on every start, not only the first, so prices are re-read each time the fragment
        // starts.
        refreshPrices();
    }

    public final void refreshPrices() {
        if (presenter != null) {
            ArrayList offers = CancelFlowFragment.familyOffers;
            // A copy is passed, so updatePlans works on a snapshot of the shared static list.
            updatePlans(new ArrayList<>(offers));
            if (!listening) {
                listening = true;
                ((CancelFlowFragment) presenter.target).screenHolder = new GenericDispatcher(this, (byte) 15);
                if (!offers.isEmpty()) {
                    updatePlans(new ArrayList<>(offers));
                }
            }
        }
    }

    public final void updatePlans(ArrayList planDetails) {
        // A list with fewer than two entries, or a detached fragment, leaves plans and views
        // unchanged; with a single offer, for example, nothing is updated.
        if (planDetails.size() >= 2 && getActivity() != null) {
            firstPlan = (PurchaseInfo2) planDetails.get(0);
            secondPlan = (PurchaseInfo2) planDetails.get(1);
            // Each price is set only when its view still exists and its plan is valid; an invalid
            // plan keeps the previous text.
            if (oldPriceView != null && firstPlan.isValid()) {
                oldPriceView.setText(getActivity().getString(R.string.scr_3_t4, firstPlan.price));
            }
            if (newPriceView != null && secondPlan.isValid()) {
                newPriceView.setText(getActivity().getString(R.string.scr_3_t4, secondPlan.price));
            }
            if (presenter != null) {
                presenter.setButtonsEnabled(secondPlan.isValid());
            }
        }
    }

    @Override
    public final void onDestroyView() {
        if (presenter != null) {
            ((CancelFlowFragment) presenter.target).screenHolder = null;
        }
        // The views are dropped so the fragment holds no references to a destroyed view hierarchy;
        // updatePlans checks them for null.
        oldPriceView = null;
        newPriceView = null;
        listening = false;
        super.onDestroyView();
    }
}
