/*
 * Fragment for the onboarding one-time offer screen. onViewCreated does two things when offer is
 * set. It replaces the bottom price container with a second offer layout and wires the close and
 * upgrade buttons and texts. It then records the offer in AppPreferences with the current time.
 * onResume logs a screen_view analytics event each time the fragment resumes and registers a back
 * action. scheduleAutoClose posts a refresh event and runs a delayed action one second later.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class OnboardingOfferFragment extends BaseFragment3 {

    /**
     * Must be assigned before the view is created; while it is null the inflated layout is left
     * unchanged and nothing is recorded.
     */
    public PurchaseInfo2 offer;

    public OnboardingOfferFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.onboarding_deep_link_handler_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle screenBundle = new Bundle();
        screenBundle.putString("screen_name", "screen_onb_offer");
        analytics.logEvent("screen_view", screenBundle);

        // The back action is set only while the fragment still has a view.
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new OfferAction( this, (byte) 1));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Insets are applied before the offer check, so they take effect even when no offer is
        // set.
        EdgeToEdgeHelper.applyInsetsToView(view.findViewById(R.id.main_offer_container));

        if (offer != null) {
            // When the fragment is detached or no inflater is available, the UI wiring is skipped,
            // but the offer is still saved below.
            if (getActivity() != null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (inflater != null) {
                    RelativeLayout offerContainerAtBottom = view.findViewById(R.id.one_time_offer_price_container);
                    // Clears the container's existing children so the inflated offer layout
                    // replaces them instead of stacking on top.
                    offerContainerAtBottom.removeAllViewsInLayout();
                    // With a null parent, the root's XML layout params are ignored, so addView
                    // supplies full width and wrap-content height.
                    View newOfferLayout = inflater.inflate(R.layout.onboarding_deep_link_offer_type_2, null, false);
                    offerContainerAtBottom.addView(newOfferLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    View closeButton = view.findViewById(R.id.closeBtn);

                    new PressFeedbackListener(closeButton, true).setReleaseHandler(new ActionDispatcher4(this, (byte) 28));

                    TextView offerText = view.findViewById(R.id.wordsTxt);
                    // NumberFormat groups digits by the default locale, for example "6,000" in a
                    // US locale.
                    offerText.setText(getString(R.string.one_time_offer_text_5, NumberFormat.getInstance().format(6000)));

                    TextView offerPriceAtBottom = view.findViewById(R.id.one_time_offer_price_at_bottom);
                    offerPriceAtBottom.setText(getString(R.string.deep_link_trial_offer_text_2, offer.formattedPrice));

                    // One listener is shared by the button and the whole price container, so
                    // tapping either one has the same effect.
                    CallbackDispatcher upgradeListener = new CallbackDispatcher(this, (byte) 25);

                    TextView upgradeBtn = view.findViewById(R.id.one_time_offer_button_ok);
                    upgradeBtn.setText(AppUtils.getSubscribeTitle(getContext(), this.offer, -1));
                    new PressFeedbackListener(upgradeBtn, true).setReleaseHandler(upgradeListener);
                    new PressFeedbackListener(view.findViewById(R.id.one_time_offer_price_container), true).setReleaseHandler(upgradeListener);

                }
            }

            offer.getPlanCode();
            // Saves the product id, the current time, the plan code and 0 under the deep-link
            // offer preference.
            AppPreferences.setDeepLinkOffer(getContext(), offer.productId, AppUtils.getCurrentTimeMillis(), offer.getPlanCode(), 0 );
        }
    }

    public final void scheduleAutoClose()
    {
        // Does nothing if the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            EventDispatcher.getDefault().post(new RefreshEvent(9));
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // Looper thread such as the main thread.
            new Handler().postDelayed(new OfferAction( this, (byte) 0), 1000);
        }
    }
}
