/*
 * Shows a trial offer screen inside an onboarding bottom sheet. When its view is built, it records
 * in preferences that the offer was shown and wires the two buttons. The first onStart logs the
 * offer analytics and configures the sheet with the animation flag true. onContentReady then
 * slides the content in and configures the sheet again with false. Configuration goes through the
 * inherited callback and is skipped when that callback is null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Free3DaysTrialFragment extends OnboardingFragment2 implements OnboardingSheetFragment {
    public TextView purchaseButton;
    public LottieAnimationView loadingView;
    /**
     * Set on the first onStart so the analytics and the initial sheet setup happen once per
     * fragment instance, not each time it returns to the foreground.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.free_3_days_trial_screen_1_v1, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            configureBottomSheet(true);
            // Analytics are logged only when the host is a BaseAuthActivity, but other hosts still
            // get the sheet configured.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                activity.ensureAnalytics();
                activity.analytics.logEvent("onboarding_reversetrial_offer", null);
                Analytics.logScreenView("screen_name", "screen_onb_type3_reversetrial_offer", FirebaseAnalytics.getInstance(activity), "screen_view");
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Written every time the view is created; a null preferences object or editor skips the
        // write.
        SharedPreferences preferences = AppPreferences.getPreferences(getActivity());
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                edit.putBoolean("pref_reverse_trial_is_show", true);
                edit.apply();
            }
        }
        this.purchaseButton = (TextView) view.findViewById(R.id.purchase_button);
        this.loadingView = (LottieAnimationView) view.findViewById(R.id.loadingView);
        new PressFeedbackListener(view.findViewById(R.id.ok_button), true).setClickHandler(new ViewActionHandler(this, (byte) 14));
        new PressFeedbackListener(view.findViewById(R.id.noBtn), true).setClickHandler(new ActionDispatcher5(this, (byte) 11));
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureBottomSheet(false);
    }

    public final void configureBottomSheet(boolean z) {
        // All six sections get the same value 3 before the animation runs.
        ViewActionHandler2 viewActionHandler2 = this.callback;
        if (viewActionHandler2 != null) {
            viewActionHandler2.setHeaderVisibility(3);
            this.callback.setIconVisibility(3);
            this.callback.setSpinnerVisibility(3);
            this.callback.setLoadingVisibility(3);
            this.callback.setSecondaryVisibility(3);
            this.callback.setCardVisibility(3);
            this.callback.animateOnboardingIn(z);
        }
    }
}
