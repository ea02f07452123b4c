/*
 * Fragment that shows a one-time purchase offer. Callers set regularPrice, offerPrice and
 * optionally deepLinkUri before the view is created, because onViewCreated reads them to fill the
 * offer layout, store the offer in preferences and attach the press handlers. onResume logs a
 * screen view to Firebase Analytics and registers an OfferFragmentTask callback. When the view is
 * destroyed after a rate offer was shown but not dismissed, a rate notification alarm is
 * scheduled.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;

public class OnboardingOfferFragment2 extends AppFragment {
    /**
     * Passed to AppRatingHelper.scheduleAlarm together with the "RATE_NOTIFICATION" name.
     */
    private static final String ARG_RATE_OFFER = "rate_offer";
    public GamePackage regularPrice, offerPrice;
    /**
     * No method here changes these two flags; together they decide whether onDestroyView schedules
     * the rate notification.
     */
    public boolean rateDismissed = false;
    public boolean rateOfferShown = false;
    public Uri deepLinkUri = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_deep_link_handler_layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The alarm is scheduled only when the offer was shown but not dismissed, and only while
        // an activity is still available to serve as the Context.
        if (this.rateOfferShown && !this.rateDismissed) {
            BaseActivity activity = getActivity();
            if (activity != null) {
                AppRatingHelper.scheduleAlarm(activity, "RATE_NOTIFICATION", 0, 0, ARG_RATE_OFFER,
                    AppRatingHelper.computeTriggerTime(0, 0, 1, activity, "RATE_NOTIFICATION"));
            }
        }
        // The bottom navigation is shown again only when the context is a MainActivity.
        if (getContext() != null && (getContext() instanceof MainActivity)) {
            ((MainActivity) getContext()).showBottomNavigation();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_onb_offer");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // The callback is registered only once the view exists.
        if (getView() != null) {
            FragmentHelper.registerCallback(OnboardingOfferFragment2.this, new OfferFragmentTask(this, (byte) 1));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The push offer view is logged only for deep-link launches inside a BaseAuthActivity;
        // ensureAnalytics runs first so that analytics is set before use.
        if (getActivity() instanceof BaseAuthActivity && deepLinkUri != null) {
            BaseAuthActivity baseAuthActivity = (BaseAuthActivity) getActivity();
            baseAuthActivity.ensureAnalytics();
            baseAuthActivity.analytics.logEvent("push_offer_view", BaseAuthActivity.buildDeepLinkBundle(deepLinkUri));
        }

        View mainOfferContainer = view.findViewById(R.id.main_offer_container);
        EdgeToEdgeHelper.applyInsetsToView(mainOfferContainer);

        // Without both prices none of the code below runs: the courses container keeps its layout
        // visibility and no press handlers are attached.
        if (regularPrice != null && offerPrice != null) {
            View coursesView = view.findViewById(R.id.coursesContainer);
            if (coursesView != null) {
                coursesView.setVisibility(View.GONE);
            }
            if (getActivity() != null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    RelativeLayout offerContainer = view.findViewById(R.id.one_time_offer_price_container);
                    // Clearing the container first keeps exactly one offer view inside it.
                    offerContainer.removeAllViewsInLayout();
                    // The view is inflated without a parent, so its layout params are given in
                    // addView: full width, with height wrapping the content.
                    View offerView = inflater.inflate(R.layout.onboarding_deep_link_offer_type_3, null, false);
                    offerContainer.addView(offerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    View closeBtn = view.findViewById(R.id.closeBtn);
                    new PressFeedbackListener(closeBtn, true).setReleaseHandler(new FlowCollector2(OnboardingOfferFragment2.this, (byte) 23));

                    TextView wordsTxt = view.findViewById(R.id.wordsTxt);
                    // The word count is formatted for the default locale; in a US English locale,
                    // for example, 6000 becomes "6,000".
                    wordsTxt.setText(getString(R.string.one_time_offer_text_5, NumberFormat.getInstance().format(6000L)));

                    TextView priceText = view.findViewById(R.id.one_time_offer_price_text_top_2);
                    // The dimension is read in pixels and converted with pxToDp, because
                    // setTextSize treats the number as scaled pixels.
                    priceText.setTextSize(AppUtils.pxToDp(getResources().getDimensionPixelSize(R.dimen.medium_text_size)));
                    priceText.setText(offerPrice.getOneTime().formattedPrice);

                    TextView newPriceText = view.findViewById(R.id.one_time_offer_price_text_top_4);
                    // The view named for the new price receives the regular price, struck through
                    // over its whole length.
                    SpannableString spannableString = new SpannableString(regularPrice.getOneTime().formattedPrice);
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    newPriceText.setText(spannableString);

                    TextView discountText = view.findViewById(R.id.one_time_offer_price_text_percent);
                    int percent = AppUtils.lifeTimeDiscount(regularPrice, offerPrice);
                    // A zero discount leaves the percent view with the text the layout gave it.
                    if (percent != 0) {
                        discountText.setText("-" + percent + "%");
                    }

                    // Stores the offer's product id, the current time, the plan code and the
                    // discount percent as the deep-link offer.
                    AppPreferences.setDeepLinkOffer(getContext(), offerPrice.getProductId(), AppUtils.getCurrentTimeMillis(), offerPrice.getOneTime().getPlanCode(), percent);

                    // One handler instance serves both the OK button and the whole price
                    // container, so pressing either has the same effect.
                    MultiListener onTouchHandler = new MultiListener(OnboardingOfferFragment2.this, (byte) 28);
                    View okButton = view.findViewById(R.id.one_time_offer_button_ok);
                    new PressFeedbackListener(okButton, true).setReleaseHandler(onTouchHandler);
                    new PressFeedbackListener(view.findViewById(R.id.one_time_offer_price_container), true).setReleaseHandler(onTouchHandler);
                }
            }
        }
    }

    /**
     * Posts a refresh event and runs the follow-up task after a 1 second (1000ms) delay
     */
    public final void scheduleDismiss() {
        // Nothing is posted once the fragment has lost its activity.
        if (getActivity() != null) {
            EventDispatcher.getInstance().post(new RefreshEvent(9));
            // new Handler() binds to the current thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new OfferFragmentTask(this, (byte) 0), 1000);
        }
    }


}
