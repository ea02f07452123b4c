/*
 * One onboarding screen that inflates its layout and sets up the shared onboarding controls
 * through callback. On the first onStart it sets up the controls with animation and logs the
 * screen's analytics events. Later, onContentReady slides the screen in, sets the controls up
 * again without animation and enables the main button. A scroll listener and a posted runnable
 * connect the scroll view with the bottom line.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OnboardingType3Fragment4 extends OnboardingFragment2 {

    /**
     * Stays true for the rest of the fragment's life, so later onStart calls repeat neither the
     * analytics nor the animated setup.
     */
    public boolean hasStarted = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_11, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!hasStarted) {
            hasStarted = true;
            configureButtons(true);
            // Analytics are logged only when the host is a BaseAuthActivity, and ensureAnalytics
            // must run before its analytics field is used.
            if(getActivity() instanceof BaseAuthActivity){
                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                activity.ensureAnalytics();
                activity.analytics.logEvent("onb_type3_what_achieve", null);
                Analytics.logEventWithParam("screen_name", "screen_onb_type3_what_achieve", FirebaseAnalytics.getInstance(activity), "screen_view");
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View bottomLine = view.findViewById(R.id.bottom_line);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);

        // If either view is missing from the layout, no scroll handling is attached.
        if(bottomLine != null && scrollView != null){
            scrollView.post(new DispatchRunnable5(bottomLine ,scrollView, (byte) 0x1a));
            scrollView.setOnScrollChangeListener(new ScrollHintListener(scrollView, bottomLine, (byte) 0));
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureButtons(false);
        if (callback != null) callback.setButtonEnabled(true);
    }

    public final void configureButtons(boolean animate){
        // With no callback, nothing is set up, including the transition listener.
        if(callback == null) return;

        callback.setIconVisibility(1);
        callback.resetIcon();
        callback.setSpinnerVisibility(1);
        callback.animateProgress(786);
        callback.setLoadingVisibility(1);
        callback.setHint(getString(R.string.n_on_s51, "3"));
        if (animate){
            String hint = getString(R.string.n_on_s51, "3");
            // The hint is already set above, and the animated path also reveals the same string
            // after a delay.
            revealAfterDelay(hint);
        }
        callback.setCardVisibility(1);
        callback.setHeaderVisibility(1);
        callback.setSecondaryVisibility(1);
        callback.setButtonText(getString(R.string.n_on_s6));
        ActionDispatcher5 action = new ActionDispatcher5(this, (byte) 6);
        ((OnBoardingFragment) callback.target).transitionListener = action;
        callback.animateOnboardingIn(animate);
    }
}
