/*
 * An onboarding screen that shows a bubble of text with a loading view. Once the view is created,
 * it mirrors the bubble and the loading view for special courses. The first onStart sets up the
 * shared controls through callback, posts a hint animation and logs the screen view.
 * onContentReady slides the screen in and re-applies the control setup before enabling the button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OnboardingType3Fragment6 extends OnboardingFragment2 {

    public View loadingView;

    public TextView beeText;

    public View beeTextContainer;

    public boolean started = false;

    public BeeAnimator beeAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_13, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        beeText = view.findViewById(R.id.beeTextView);
        loadingView = view.findViewById(R.id.loadingView);
        beeTextContainer = view.findViewById(R.id.bee_text_container);
        beeAnimator = new BeeAnimator(beeTextContainer);

        if (getActivity() != null) {
            boolean isSpecialCourse = AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));
            // For a special course, the reversed bubble is used and scaleX is set to -1, which
            // mirrors the loading view horizontally; other courses keep scale 1.
            beeText.setBackground(getActivity().getDrawable(isSpecialCourse ? R.drawable.onboarding_type3_bee_bubble_reverse : R.drawable.onboarding_type3_bee_bubble));
            loadingView.setScaleX(isSpecialCourse ? -1.0f : 1.0f);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // The started flag makes this block run only once per fragment instance, even though
        // onStart runs again each time the fragment becomes visible.
        if (!started) {
            started = true;
            configure(true);

            // Posting to the container delays the hint animation until after the container's next
            // layout pass.
            beeTextContainer.post(new HintAnimationRunnable(this, (byte) 0));

            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) getActivity();
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_where_start_reply", null);
                Analytics.logWithParam("screen_name", "screen_onb_type3_where_start_reply",
                        FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configure(false);
        if (callback != null) callback.setButtonEnabled(true);
    }

    /**
     * Sets the visibility, progress, button text and icon states of the callback's controls. It
     * then installs a new BottomSheetController of kind 15 as the transition listener before
     * animating the screen in. It does nothing when callback is null.
     */
    public final void configure(boolean animateIn) {
        if (callback != null) {
            callback.setIconVisibility(1);
            callback.resetIcon();
            callback.setSpinnerVisibility(1);
            callback.animateProgress(929);
            callback.setLoadingVisibility(2);
            callback.setCardVisibility(1);
            callback.setHeaderVisibility(1);
            callback.setSecondaryVisibility(1);
            callback.setButtonText(getString(R.string.n_on_s6));
            BottomSheetController current = callback;
            BottomSheetController nextCallback = new BottomSheetController(this, (byte) 15);
            ((OnBoardingFragment) current.target).transitionListener = nextCallback;
            current.animateOnboardingIn(animateIn);
        }
    }
}
