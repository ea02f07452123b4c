/*
 * Onboarding step whose content is a DefaultScreenConfig child fragment, flagged as onboarding and
 * given a DayChangeListener. The first onStart configures the onboarding host with animation and
 * logs the screen view, and onContentReady slides the page in and reapplies the same setup without
 * animation.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PrivacyConsentFragment extends OnboardingFragment2 {
    /**
     * Keeps the onStart setup and logging to the first start of this instance.
     */
    public boolean consentShown = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_26, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            DefaultScreenConfig fragment = new DefaultScreenConfig();

            fragment.isOnBoarding = true;

            DayChangeListener listener = new DayChangeListener(this, (byte) 14);
            ListenerHolder holder = fragment.listenerHolder;
            // A holder is created only when the child has none, and its listener is overwritten
            // either way.
            if (holder == null) {
                holder = new ListenerHolder((byte) 22, false);
                fragment.listenerHolder = holder;
            }
            holder.listener = listener;

            FragmentRegistry manager = getChildFragmentManager();
            TransactionRecord transaction = new TransactionRecord(manager);
            transaction.replace(R.id.frame_content_container, fragment, null);
            transaction.commitInternal(false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!consentShown) {
            consentShown = true;

            configureButtons(true);

            Activity activity = getActivity();
            if (activity instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) activity;
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_privacy_consent", null);
                Analytics.logWithParam("screen_name", "screen_onb_type3_privacy_consent", FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();

        configureButtons(false);
    }

    /**
     * Passes 3 to each of the six visibility setters, then installs TutorialHelper kind 15 as the
     * host's transition listener before animating in; nothing happens without a callback, and
     * callback.target must be an OnBoardingFragment or the cast throws.
     */
    public final void configureButtons(boolean anim) {
        if (callback != null) {
            callback.setHeaderVisibility(3);

            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);

            callback.setSecondaryVisibility(3);
            callback.setCardVisibility(3);

            TutorialHelper handler = new TutorialHelper(this, (byte) 15);
            ((OnBoardingFragment) callback.target).transitionListener = handler;
            callback.animateOnboardingIn(anim);
        }
    }
}
