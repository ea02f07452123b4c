/*
 * Onboarding screen that offers sign-in choices. onViewCreated inflates nothing itself but wires
 * each button through a PressFeedbackListener whose release handler is a small object chosen by a
 * byte code. The fragment listens on the event bus between onResume and onStop and advances the
 * SplashActivity when a type 2 RefreshEvent arrives. The first onStart shows the sheet and logs
 * analytics, while onContentReady slides the content in and calls setSheetVisible(false).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class OnboardingSignInFragment2 extends OnboardingFragment2 {

    /**
     * Guards onStart so the sheet animation and analytics logging happen once per fragment
     * instance, not on every return to the foreground.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_28, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View backButton = view.findViewById(R.id.backButton);
        PressFeedbackListener pressFeedbackListener = new PressFeedbackListener(backButton, true);
        // The back button's release goes to ActionDispatcher5 with code 9.
        pressFeedbackListener.setReleaseHandler(new ActionDispatcher5(this, (byte) 9));

        final View signInOther = view.findViewById(R.id.sign_in_other);
        final ExpandableRelativeLayout expandedOne = view.findViewById(R.id.expanded_one);
        final ExpandableRelativeLayout expandedTwo = view.findViewById(R.id.expanded_two);

        final TextView facebookText = view.findViewById(R.id.facebook_text_view);
        final TextView microsoftText = view.findViewById(R.id.microsoft_text_view);
        final TextView yahooText = view.findViewById(R.id.sign_in_yahoo_text);

        // The duration is read once from resources and given to the expand handler, so both
        // expandable sections use the same timing.
        int animationTime = getActivity().getResources().getInteger(R.integer.onboarding_expand_collapse_animation);
        // Releasing "sign in other" is handled by ExpandClickListener with code 3, which receives
        // both expandable sections, three provider labels and the duration.
        new PressFeedbackListener(signInOther, true).setReleaseHandler(new ExpandClickListener(expandedOne, expandedTwo, facebookText, animationTime, yahooText, microsoftText, (byte) 3));

        View signInGoogle = view.findViewById(R.id.sign_in_google_button);
        // Each provider button gets a ViewClickHandler on this fragment with its own code: 0
        // Google, 1 email, 2 Facebook, 3 Microsoft, 4 Yahoo; the handler decides what to do from
        // that code.
        new PressFeedbackListener(signInGoogle, true).setReleaseHandler(new ViewClickHandler(this, (byte) 0));

        View signInEmail = view.findViewById(R.id.sign_in_email);
        new PressFeedbackListener(signInEmail, true).setReleaseHandler(new ViewClickHandler(this, (byte) 1));

        View signInFacebook = view.findViewById(R.id.sign_in_facebook_button);
        new PressFeedbackListener(signInFacebook, true).setReleaseHandler(new ViewClickHandler(this, (byte) 2));

        View signInMicrosoft = view.findViewById(R.id.sign_in_microsoft_button);
        new PressFeedbackListener(signInMicrosoft, true).setReleaseHandler(new ViewClickHandler(this, (byte) 3));

        View signInYahoo = view.findViewById(R.id.sign_in_yahoo_button);
        new PressFeedbackListener(signInYahoo, true).setReleaseHandler(new ViewClickHandler(this, (byte) 4));
    }

    @Override
    public final void onContentReady() {
        slideIn();
        setSheetVisible(false);
    }

    /**
     * Handles events posted on the event bus; a type 2 event moves the splash screen on.
     *
     * @param event the received event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // A null activity is skipped so a late event after detach does nothing; otherwise the host
        // is cast to SplashActivity, so any other host type would throw ClassCastException.
        if (event != null && event.type == 2 && getActivity() != null) {
            ((SplashActivity) getActivity()).navigateNext(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume can run again without an intervening onStop, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering here pairs with the registration in onResume, so no events reach the
        // fragment while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!this.started) {
            this.started = true;

            setSheetVisible(true);

            // Analytics run only when the host is a BaseAuthActivity; ensureAnalytics is called
            // before the analytics field is read, then one named event and a screen_view event
            // with a screen_name parameter are logged.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) getActivity();
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_sign_in_account", null);

                Analytics.logSingleParam("screen_name", "screen_onb_type3_sign_in_account",
                        FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }
        }
    }

    /**
     * Does nothing when no callback is attached. Otherwise it sets all six visibility slots to 3,
     * installs a ClickAndTouchHandler with code 14 as the target's transition listener, and starts
     * the onboarding animation with the given flag, which is true from the first onStart and false
     * from onContentReady.
     */
    public final void setSheetVisible(boolean visible) {

        ViewActionHandler2 actionHandler = this.callback;
        if (actionHandler != null) {

            actionHandler.setHeaderVisibility(3);
            actionHandler.setIconVisibility(3);
            actionHandler.setSpinnerVisibility(3);
            actionHandler.setLoadingVisibility(3);
            actionHandler.setSecondaryVisibility(3);
            actionHandler.setCardVisibility(3);

            // The listener is put on the target before animateOnboardingIn is called, so it is
            // already in place when the animation starts.
            ClickAndTouchHandler listener = new ClickAndTouchHandler(this, (byte) 14);
            ((OnBoardingFragment) actionHandler.target).transitionListener = listener;

            actionHandler.animateOnboardingIn(visible);
        }
    }
}
