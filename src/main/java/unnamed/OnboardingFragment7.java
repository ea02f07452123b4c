/*
 * Shows an onboarding screen and binds its continue button to a handler that carries a chosen
 * onboarding type. The type comes from a saved deep-link value when the deep-link flag is set,
 * otherwise from the remote "Onboarding" config's "offerscreen" field. The first onStart and each
 * onContentReady both go through updateProgress to set the host callback's views and start its
 * animation.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingFragment7 extends OnboardingFragment2 {
    /**
     * Set on the first onStart, so later starts of this fragment instance skip
     * updateProgress(true).
     */
    public boolean animationsStarted = false;

    public OnboardingFragment7() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!animationsStarted)
        {
            animationsStarted = true;
            updateProgress(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Activity activity = getActivity();
        int onboardType;
        SharedPreferences preferences = AppPreferences.getPreferences(activity);
        boolean isCatchedDeepLink = false;
        if (preferences != null)
            isCatchedDeepLink = preferences.getBoolean("deep_link_onboarding_catched", false);
        if (isCatchedDeepLink)
        {
            SharedPreferences deepLinkPreferences = AppPreferences.getPreferences(activity);
            // On the deep-link path the fallback is 1, not the 11 used when reading the remote
            // config.
            onboardType = deepLinkPreferences != null ? deepLinkPreferences.getInt("deep_link_param_onboardtype", 1) : 1;
        }else
        {
            // Otherwise read "offerscreen" from the remote "Onboarding" config, falling back to 11
            String json_config = AppPreferences.getRemoteConfigJson(activity, "Onboarding");
            if (json_config != null)
            {
                try{
                    JSONObject obj = new JSONObject(json_config);
                    // An empty string gives 11. A missing key or a non-numeric value throws
                    // JSONException, which the catch also turns into 11. A value of "4" gives 4,
                    // because getInt accepts numeric strings.
                    int onboard_type_from_config = obj.getString("offerscreen").isEmpty() ? 11 : obj.getInt("offerscreen");
                    onboardType = onboard_type_from_config;
                }catch (JSONException err){
                    onboardType = 11;
                }
            }else
            {
                onboardType = 11;
            }
        }

        View continueBtn = view.findViewById(R.id.ok_button);
        // The type is read once, when the view is created, so a later change to the preferences or
        // config only reaches the button after the view is rebuilt.
        new PressFeedbackListener(continueBtn, true)
                .setClickHandler(new IndexedActionHandler(OnboardingFragment7.this, onboardType));
    }

    @Override
    public final void onContentReady() {
        slideIn();
        updateProgress(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_32, container, false);
    }

    public final void updateProgress(boolean btnAutoHide)
    {
        // When no callback is set, the method does nothing, and neither the visibility changes nor
        // the animation happen.
        if (callback != null)
        {
            // All six setters receive the same value 3 before the animation starts.
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(3);
            callback.setCardVisibility(3);
            callback.animateOnboardingIn(btnAutoHide);
        }
    }

}
