/*
 * Fragment for an offer screen in one of two variants, premium or trial. It inflates the layout
 * and applies edge-to-edge insets, then picks the variant from the ad mode, premium access and a
 * trial_only argument. It sets the text to match, wires the main and no-thanks buttons to
 * VideoAdsClickHandler with modes 0 and 1, and logs a screen-view event with the variant. For the
 * premium variant it also starts a subscription query when no products are held.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class VideoAdsSubscriptionFragment extends BaseFragment4 {
    /**
     * Only checked here: a null or empty list lets the premium variant start a product query.
     */
    public ArrayList products;
    /**
     * True selects the premium texts; it is decided anew in onViewCreated.
     */
    public boolean isPremium = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_video_ads_subscription_screen_1, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without an activity no setup happens, leaving the inflated layout bare.
        if (getActivity() != null) {
            ViewGroup viewGroup1 = view.findViewById(R.id.edgeToEdgeView);
            if (viewGroup1 != null && getActivity() != null) {
                EdgeToEdgeHelper.applyInsets(getActivity().getWindow(), viewGroup1);
            }
            boolean premium = false;
            // Premium only when ad mode is 2 and the user lacks premium access; e.g. mode 2
            // without access gives true, and mode 1 gives false.
            if (AppUtils.getAdMode(getActivity()) == 2 && !AppUtils.hasPremiumAccess(getContext())) {
                premium = true;
            }
            this.isPremium = premium;
            // trial_only set to true forces the trial variant, overriding the check above.
            if (getArguments() != null && getArguments().getBoolean("trial_only", false)) {
                this.isPremium = false;
            }
            TextViewCustom textViewCustom = view.findViewById(R.id.main_text);
            if (this.isPremium) {
                textViewCustom.setText(getActivity().getString(R.string.video_ads_33));
                ((TextView) view.findViewById(R.id.on_boarding_footer_button_text)).setText(getActivity().getString(R.string.video_ads_34));
                // INVISIBLE hides the trial text but keeps its space, so the layout does not
                // shift.
                view.findViewById(R.id.bottom_trial_text).setVisibility(View.INVISIBLE);
            } else {
                // The same color string fills both format arguments of the HTML text.
                textViewCustom.setTextHtml(getActivity().getString(R.string.video_ads_5, new Object[]{"#000000", "#000000"}));
            }
            View findViewById = view.findViewById(R.id.main_button);
            // Byte 0 marks the main button's handler and byte 1 the no-thanks handler below.
            new PressFeedbackListener(findViewById, true).setClickHandler(new VideoAdsClickHandler(this, (byte) 0));
            View findViewById2 = view.findViewById(R.id.no_thanks_button);
            new PressFeedbackListener(findViewById2, true).setClickHandler(new VideoAdsClickHandler(this, (byte) 1));
            if (getActivity() != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", this.isPremium ? "premium" : "trial");
                // The event's type parameter records which variant was shown.
                FirebaseAnalytics.getInstance(getActivity()).logEvent("end_game_ad_1_screen_view", bundle2);
            }
            // No query starts for a finishing activity.
            if (this.isPremium && getActivity() != null && !getActivity().isFinishing()) {
                ArrayList arrayList = this.products;
                if (arrayList == null || arrayList.isEmpty()) {
                    PurchaseManager2 instance = PurchaseManager2.getInstance(getActivity());
                    // The success listener is set before the query so its results reach this
                    // fragment's accumulator.
                    instance.setSuccessListener(new TaskAccumulator(this, (byte) 12));
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add("com.fel.one.subscription");
                    arrayList2.add("com.fel.one.family");
                    // Two subscription product ids are queried once the purchase manager is ready.
                    instance.querySubsWhenReady(0, arrayList2);
                }
            }
        }
    }
}
