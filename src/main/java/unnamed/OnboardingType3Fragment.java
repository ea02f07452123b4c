/*
 * An onboarding screen with a bee speech bubble. onViewCreated finds the bubble, the bottom layout
 * and the loading view, and picks the bubble background and mirroring from the native language.
 * onStart, once per instance, sets up the shared bottom sheet through callback, posts the first
 * bubble text and logs analytics. onContentReady slides the screen in, resets the sheet and sets
 * the same text directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OnboardingType3Fragment extends OnboardingFragment2 {

    public TextView beeView;
    public LinearLayout languageBottomLayout;
    public View loadingView;

    /**
     * Guards onStart's one-time work. It is never reset, so a later start neither posts the text
     * nor logs the screen event again.
     */
    public boolean started = false;
    /** Told the bee's wrapped text before it fades in; null when nobody listens. */
    public OnboardingTextListener textListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_17, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!started) {
            started = true;
            // Passes true on first start, while onContentReady passes false; the flag goes
            // straight to animateOnboardingIn.
            configureBubble(true);

            // If the views were not found or there is no activity, no text is posted.
            if (languageBottomLayout != null && beeView != null && getActivity() != null) {
                String firstTextPart = getActivity().getString(R.string.n_on_s85);
                // Posting to the layout delays the text work to a later pass of the UI queue,
                // after the view is attached; OnboardingTextRunnable receives the text with mode
                // 0.
                languageBottomLayout.post(new OnboardingTextRunnable(this, firstTextPart, (byte) 0));
            }

            // Only a BaseActivity host logs anything, and ensureAnalytics is called before its
            // analytics field is used.
            if (getActivity() instanceof BaseActivity) {
                final BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.ensureAnalytics();
                baseActivity.analytics.logEvent("onb_type3_build_habbit", null);

                // A second event, screen_view, carries the screen name as a parameter and is sent
                // through the activity's FirebaseAnalytics instance.
                Analytics.logEventWithParam("screen_name", "screen_onb_type3_build_habbit", FirebaseAnalytics.getInstance(baseActivity), "screen_view");
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        beeView = view.findViewById(R.id.beeTextView);
        languageBottomLayout = view.findViewById(R.id.on_boarding_select_language_bottom);
        loadingView = view.findViewById(R.id.loadingView);

        // For the special course, the bubble gets the first background and the loading view is
        // mirrored with scaleX -1; otherwise it gets the other background and scaleX 1.
        if (AppUtils.isSpecialCourse(getActivity(), PrefsHelper.getNativeLanguageCode(getActivity()))) {
            beeView.setBackground(getActivity().getDrawable(2131231996));
            loadingView.setScaleX(-1);
        } else {
            beeView.setBackground(getActivity().getDrawable(2131231995));
            loadingView.setScaleX(1);
        }
    }

    @Override
    public final void onContentReady() {
        // Unlike onStart, the text is set at once rather than posted.
        slideIn();
        configureBubble(false);

        if (beeView != null && getActivity() != null) {
            beeView.setText(getActivity().getString(R.string.n_on_s85));
        }
    }

    /**
     * Does nothing when callback is null. Otherwise it puts each sheet part into a fixed state,
     * enables the button with its label, and installs a MultiActionHandler before starting the
     * animation.
     */
    public final void configureBubble(boolean showContent) {
        if (callback != null) {
            callback.setHeaderVisibility(1);
            callback.setIconVisibility(1);
            callback.resetIcon();
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(1);
            callback.setCardVisibility(1);
            callback.setButtonEnabled(true);
            callback.setButtonText(getActivity().getString(R.string.n_on_s6));

            BottomSheetController controller = callback;
            MultiActionHandler listener = new MultiActionHandler(this, (byte) 11);
            ((OnBoardingFragment) controller.target).transitionListener = listener;
            controller.animateOnboardingIn(showContent);
        }
    }
}
