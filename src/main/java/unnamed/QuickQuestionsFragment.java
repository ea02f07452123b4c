/*
 * Onboarding screen built around one text view over a loading view. onViewCreated caches the
 * views. onStart runs its setup once per instance: it sets the loading state, posts a runnable,
 * and logs analytics and grants consent. onContentReady slides the screen in, ends loading and
 * fills the text from an HTML string. updateLoadingState configures the shared header and button
 * through callback.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class QuickQuestionsFragment extends OnboardingFragment2 {
    public boolean started = false;
    public TextView beeText;
    public View loadingView;
    public View bottomBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_1, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The started flag stops the setup from repeating when the fragment is stopped and started
        // again. It relies on onViewCreated having already set bottomBar.
        if (!started) {
            started = true;

            updateLoadingState(true);

            bottomBar.post(new MultiActionRunnable(this, (byte) 14));

            // Analytics and consent apply only under a BaseAuthActivity, and ensureAnalytics runs
            // before the analytics field is read.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                activity.ensureAnalytics();
                activity.analytics.logEvent("onb_type3_quick_questions", null);
                Analytics.logScreenEvent("screen_name", "screen_onb_type3_quick_questions", FirebaseAnalytics.getInstance(activity), "screen_view");
            }

            if (getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) getActivity()).grantAnalyticsConsent();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        beeText = (TextView) view.findViewById(R.id.beeTextView);
        loadingView = view.findViewById(R.id.loadingView);
        bottomBar = view.findViewById(R.id.on_boarding_select_language_bottom);
        updateBeeIcon();
    }

    @Override
    public void onContentReady() {
        slideIn();
        updateLoadingState(false);

        if (beeText != null) {
            updateBeeIcon();
            // The string takes the hex colour from AppUtils.getTextColorHex and "5" as format
            // arguments, then is parsed as HTML with flags 0.
            beeText.setText(Html.fromHtml(getString(R.string.n_on_s7, AppUtils.getTextColorHex(getActivity()), "5"), 0));
        }
    }

    public void updateBeeIcon() {
        // Picks one of two drawables depending on whether the native language code counts as a
        // special course. In that case it also mirrors loadingView horizontally with scaleX -1. It
        // needs the views from onViewCreated.
        boolean special = AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));
        beeText.setBackground(getActivity().getDrawable(special ? 2131231996 : 2131231995));
        loadingView.setScaleX(special ? -1.0F : 1.0F);
    }

    public void updateLoadingState(boolean initialize) {
        // Does nothing while callback is null. initialize is handed on to animateOnboardingIn:
        // true from onStart, false from onContentReady.
        if (callback != null) {
            callback.setHeaderVisibility(1);
            callback.setIconVisibility(1);
            callback.resetIcon();
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(1);
            callback.setCardVisibility(1);
            callback.setButtonEnabled(true);
            callback.setButtonText(getString(R.string.n_on_s6));

            ((OnBoardingFragment) callback.target).transitionListener = new TutorialHelper(this, (byte) 12);
            callback.animateOnboardingIn(initialize);
        }
    }
}
