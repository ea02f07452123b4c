/*
 * Shows an onboarding screen with a speech-bubble text and a loading view. onViewCreated finds the
 * views and picks the bubble drawable and mirroring from the native language; the first onStart
 * then sets up the host controls, posts a follow-up action on the bubble container and logs the
 * screen to analytics. configureFragment runs again from onContentReady after the slide-in.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DailyGoalReplyFragment extends OnboardingFragment2 {
    public TextView beeTextView;
    public View loadingView;
    public View beeTextContainer;
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_9, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // started stays true for this instance, so returning to the screen does not reconfigure,
        // post or log again.
        if (!started) {
            started = true;
            configureFragment();

            // beeTextContainer is already set here because onViewCreated runs before onStart.
            beeTextContainer.post(new MultiActionRunnable(this, (byte) 27));

            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity act = ((BaseAuthActivity) getActivity());

                // Runs first so that act.analytics is read only after ensureAnalytics has been
                // called.
                act.ensureAnalytics();
                act.analytics.logEvent("onb_type3_daily_goal_reply", null);
                Analytics.logEventWithParam("screen_name", "screen_onb_type3_daily_goal_reply", FirebaseAnalytics.getInstance(act), FirebaseAnalytics.Event.SCREEN_VIEW);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        beeTextView = view.findViewById(R.id.beeTextView);
        loadingView = view.findViewById(R.id.loadingView);
        beeTextContainer = view.findViewById(R.id.bee_text_container);

        if (getActivity() != null) {
            int nativeLangCode = AppPreferences.getNativeLanguageCode(getActivity());
            boolean isRtlCourse = AppUtils.isSpecialCourse(getActivity(), nativeLangCode);
            // When isSpecialCourse is true the rtl bubble is used and the loading view is flipped
            // horizontally by a scaleX of -1.
            int speechBubbleId = isRtlCourse ? R.drawable.rtl_bubble_text_for_goal : R.drawable.mutlti_bubble_text_for_goal;
            beeTextView.setBackground(getActivity().getDrawable(speechBubbleId));
            loadingView.setScaleX(isRtlCourse ? -1f : 1f);
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureFragment();
    }

    public final void configureFragment() {
        // Without a host callback nothing is configured and no transition listener is set.
        if (callback != null) {
            callback.setIconVisibility(1);
            callback.resetIcon();

            callback.setSpinnerVisibility(1);
            callback.animateProgress(643);

            callback.setLoadingVisibility(2);
            callback.setCardVisibility(1);
            callback.setHeaderVisibility(1);
            callback.setSecondaryVisibility(1);
            callback.setButtonText(getString(R.string.n_on_s6));

            // Requires callback.target to be an OnBoardingFragment, or the cast throws.
            SessionHolder3 fragmentCallback = new SessionHolder3(this, (byte) 17);
            ((OnBoardingFragment) callback.target).transitionListener = fragmentCallback;
        }
    }
}
