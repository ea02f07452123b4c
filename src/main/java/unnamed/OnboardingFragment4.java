/*
 * Onboarding screen that inflates its layout and finds the animation view. On its first start it
 * configures the shared onboarding controls, logs the paywall event when hosted by a
 * BaseAuthActivity, and plays the animation. configureOnboarding picks an offer-screen type, from
 * a saved deep-link value or else from remote config, and passes it with this fragment into the
 * MultiTypeHolder set as the transition listener on the callback's target. onContentReady slides
 * the screen in and reconfigures with the start flag false.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingFragment4 extends OnboardingFragment2 {
    public LottieAnimationView animationView;
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.onboarding_type3_screen_layout_37, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // started limits setup, logging and animation to the first onStart, so coming back to the
        // fragment does not replay them.
        if (!this.started) {
            this.started = true;
            configureOnboarding(true);
            if (getActivity() instanceof BaseAuthActivity) {
                ((BaseAuthActivity) getActivity()).logOnboardingPaywall();
            }
            LottieAnimationView lottieAnimationView = this.animationView;
            // The view is null if onViewCreated found no view with that id, and then no listener
            // is attached and nothing plays.
            if (lottieAnimationView != null) {
                AnimationListener2 animationListener2 = new AnimationListener2(this, (byte) 10);
                lottieAnimationView.addAnimatorListener(animationListener2);
                this.animationView.playAnimation();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.animationView = (LottieAnimationView) view.findViewById(R.id.wheelView);
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureOnboarding(false);
    }

    public final void configureOnboarding(boolean z) {
        int i;
        BaseActivity activity = getActivity();
        // Default type used when neither the deep link nor the remote config supplies one.
        int i2 = 11;
        SharedPreferences preferences = AppPreferences.getPreferences(activity);
        // A caught deep link takes priority; its stored type falls back to 1 when the key is
        // missing or preferences are unavailable.
        if (preferences != null ? preferences.getBoolean("deep_link_onboarding_catched", false) : false) {
            SharedPreferences preferences2 = AppPreferences.getPreferences(activity);
            if (preferences2 != null) {
                i = preferences2.getInt("deep_link_param_onboardtype", 1);
            } else {
                i = 1;
            }
            i2 = i;
        } else {
            String remoteConfigJson = AppPreferences.getRemoteConfigJson(activity, "Onboarding");
            if (remoteConfigJson != null) {
                try {
                    JSONObject jSONObject = new JSONObject(remoteConfigJson);
                    // An empty offerscreen string keeps the default; a non-numeric one makes
                    // getInt throw JSONException, which is caught.
                    if (!jSONObject.getString("offerscreen").isEmpty()) {
                        i2 = jSONObject.getInt("offerscreen");
                    }
                } catch (JSONException e) {
                    // Malformed config keeps the default offer screen.
                }
            }
        }
        ViewActionHandler2 viewActionHandler = this.callback;
        // Without a callback nothing is shown and the chosen type is dropped.
        if (viewActionHandler != null) {
            viewActionHandler.setHeaderVisibility(3);
            viewActionHandler.setIconVisibility(3);
            viewActionHandler.setSpinnerVisibility(3);
            viewActionHandler.setLoadingVisibility(3);
            viewActionHandler.setSecondaryVisibility(2);
            viewActionHandler.setButtonEnabled(true);
            viewActionHandler.setCardVisibility(2);
            viewActionHandler.setButtonText(getString(R.string.n_on_s6));
            ViewActionHandler2 viewActionHandler2 = this.callback;
            ((OnBoardingFragment) viewActionHandler2.target).transitionListener = new MultiTypeHolder(this, i2, (byte) 13);
            viewActionHandler2.animateOnboardingIn(z);
        }
    }
}
