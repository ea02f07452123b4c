/*
 * Runs one onboarding screen that shows a bee message and drives the host's bottom sheet through
 * the callback controller. onViewCreated binds the views and mirrors them for a special course.
 * The first onStart sets up the sheet with the transition stopped, posts a follow-up action and
 * logs the screen. onContentReady later slides the content in, sets up the sheet again without
 * stopping the transition, and enables the button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OnboardingType3Fragment7 extends OnboardingFragment2 {
    public TextView beeTextView;
    public View beeTextContainer;
    public View loadingView;
    /**
     * Never reset, so setup and analytics run only on the first onStart of this instance, not each
     * time the fragment starts again.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_7, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            configureBee(true);
            // Posting defers the action to a later message on the view's thread. beeTextContainer
            // is bound in onViewCreated, which the fragment lifecycle runs before onStart.
            this.beeTextContainer.post(new OnboardingPostAction(this, (byte) 0));
            // Analytics are skipped when any other activity hosts the fragment.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) getActivity();
                // ensureAnalytics runs first because the analytics field is read directly on the
                // next line.
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_why_learn_course_reply", null);
                Analytics.logScreenEvent("screen_name", "screen_onb_type3_why_learn_course_reply", FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.beeTextView = (TextView) view.findViewById(R.id.beeTextView);
        this.loadingView = view.findViewById(R.id.loadingView);
        this.beeTextContainer = view.findViewById(R.id.bee_text_container);
        if (getActivity() != null) {
            // The native language code from preferences decides this; a special course gets the
            // right-side bubble background and a loading view flipped horizontally by the -1
            // scale.
            boolean specialCourse = AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));
            this.beeTextView.setBackground(getActivity().getDrawable(specialCourse ? R.drawable.bg_onboarding_bee_text_right : R.drawable.bg_onboarding_bee_text_left));
            this.loadingView.setScaleX(specialCourse ? -1.0f : 1.0f);
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureBee(false);
        BottomSheetController bottomSheetController = this.callback;
        if (bottomSheetController != null) {
            bottomSheetController.setButtonEnabled(true);
        }
    }

    /**
     * Does nothing when no controller is attached. stopTransition is passed on to
     * animateOnboardingIn: onStart passes true and onContentReady passes false.
     */
    public final void configureBee(boolean stopTransition) {
        BottomSheetController bottomSheetController = this.callback;
        if (bottomSheetController != null) {
            bottomSheetController.setIconVisibility(1);
            this.callback.resetIcon();
            this.callback.setSpinnerVisibility(1);
            this.callback.animateProgress(500);
            this.callback.setLoadingVisibility(2);
            this.callback.setCardVisibility(1);
            this.callback.setHeaderVisibility(1);
            this.callback.setSecondaryVisibility(1);
            this.callback.setButtonText(getString(R.string.n_on_s6));
            BottomSheetController controller = this.callback;
            ActionHandler4 handler = new ActionHandler4(this, (byte) 18);
            ((OnBoardingFragment) controller.target).transitionListener = handler;
            controller.animateOnboardingIn(stopTransition);
        }
    }
}
