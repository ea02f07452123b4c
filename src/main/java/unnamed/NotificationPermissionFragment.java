/*
 * Onboarding step that asks for permission to post notifications. The view shows allow and deny
 * choices with texts resolved in English; the first onStart records that the step was shown, logs
 * it and sets up the onboarding host with animation, while onContentReady slides the page in and
 * repeats that setup without animation. Requesting the permission sets permissionRequested first,
 * so when the dialog closes onResume calls navigateForward(11) whatever the answer. If
 * notifications are already enabled, the step moves on at once.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class NotificationPermissionFragment extends OnboardingFragment2 {

    /**
     * Guards onStart so the preference write, analytics and animated navigation setup happen once
     * per fragment instance, not on every return to the screen.
     */
    public boolean started = false;
    /**
     * Set just before the system dialog is requested; onResume then treats the step as answered.
     */
    public boolean permissionRequested = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_10, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextViewCustom titleTV = view.findViewById(R.id.title_txt);
        // The title string is formatted with the onb_text_1 colour as a decimal integer, then
        // parsed as HTML in legacy mode; getActivity() must be non-null here.
        titleTV.setText(Html.fromHtml(getEnglishString(R.string.n_on_s46, String.valueOf(getActivity().getColor(R.color.onb_text_1))), 0));

        TextView tvAllow = view.findViewById(R.id.allow_text);
        tvAllow.setText(getEnglishString(R.string.n_on_s47));

        TextView tvNotAllow = view.findViewById(R.id.not_allow_text);
        tvNotAllow.setText(getEnglishString(R.string.n_on_s48));

        LottieAnimationView animView = view.findViewById(R.id.arrowAnimationView);
        LinearLayout allowHeightContainer = view.findViewById(R.id.main_container);
        LinearLayout allowContainer = view.findViewById(R.id.allow_button);

        // ClickHandler3 kind 0 serves the allow button and kind 1 the deny button below.
        allowContainer.setOnClickListener(new ClickHandler3(this, (byte) 0));

        ViewTreeObserver vto = view.getViewTreeObserver();
        // A global layout listener fires after layout, so it receives the root, the arrow
        // animation and both containers once their sizes are measured.
        vto.addOnGlobalLayoutListener(new GlobalLayoutListener(this, view, animView,allowHeightContainer, allowContainer, (byte) 2));

        view.findViewById(R.id.deny_button).setOnClickListener(new ClickHandler3(this, (byte) 1));

        // The two press-feedback release handlers differ only by kind: 0 for the remind text, 1
        // for the later text.
        PressFeedbackListener listener = new PressFeedbackListener(view.findViewById(R.id.notifications_remind), true);
        listener.setReleaseHandler(new ViewClickListener2(this, (byte) 0));

        new PressFeedbackListener((TextView) view.findViewById(R.id.notifications_later), true).setReleaseHandler(new ViewClickListener2(this, (byte) 1));
    }

    @Override
    public final void onContentReady() {
        slideIn();

        configureNavigation(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs again after the permission dialog closes. Because permissionRequested
        // counts here, a denial also advances, and "allow_notifications" is logged only when
        // notifications are enabled.
        boolean enabled = areNotificationsEnabled();
        if (enabled || permissionRequested) {

            Activity activity = getActivity();
            if (enabled && activity instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) activity;
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("allow_notifications", null);
            }
            if (this.callback != null) {
                this.callback.navigateForward(11);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!started) {
            started = true;
            // The onboarding's paywall (OnboardingOfferFragment3) reads that this step was shown.
            AppPreferences.write(getActivity(), "notification_permission_state", 1);

            Activity activity = getActivity();
            if (activity instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) activity;
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_notifications", null);
                Analytics.logWithParam("screen_name", "screen_onb_type3_notifications", FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }

            configureNavigation(true);
        }
    }

    /**
     * Called with true on the first onStart and false from onContentReady; the hint is set both
     * times, but only the animated call starts revealAfterDelay. Nothing happens without a
     * callback, and callback.target must be an OnBoardingFragment or the cast throws.
     */
    public final void configureNavigation(boolean animated) {
        if (callback != null)
        {
            callback.setIconVisibility(1);
            callback.resetIcon();
            callback.setSpinnerVisibility(1);
            callback.animateProgress(714);
            callback.setLoadingVisibility(1);
            callback.setHint(getString(R.string.n_on_s45));
            if (animated) {
                revealAfterDelay(getString(R.string.n_on_s45));
            }
            callback.setCardVisibility(1);
            callback.setHeaderVisibility(1);
            callback.setSecondaryVisibility(3);
            // The transition listener is installed before animateOnboardingIn, so it is already in
            // place when that call runs.
            ViewActionHandler handler = new ViewActionHandler(this, (byte) 9);
            ((OnBoardingFragment) callback.target).transitionListener = handler;
            callback.animateOnboardingIn(animated);
        }
    }

    public final void requestNotificationPermission() {
        // With notifications disabled on an API level below 33 (TIRAMISU), nothing happens: no
        // request and no navigation.
        if (!areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Set before the request so the onResume that follows the dialog advances whether
                // the user allows or denies.
                permissionRequested=true;
                try {

                    PermissionHelper.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            777);

                } catch (Exception ex) {
                }
            }
        } else {
            if (this.callback != null) {
                this.callback.navigateForward(11);
            }
        }
    }

    public final boolean areNotificationsEnabled() {
        try {
            if (getActivity() != null) {
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // No activity, no NotificationManager, or any exception all count as disabled.
                return notificationManager != null && notificationManager.areNotificationsEnabled();
            }
        } catch (Exception ignored) {}
        return false;
    }

    // Resolves the string with an en-US configuration regardless of the device locale.
    public final String getEnglishString(int id, Object... args) {
        // Copies the current configuration so only the locale changes; the activity's own
        // resources keep the device locale.
        Resources resources = getActivity().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale("en", "US"));

        Context localizedContext = getActivity().createConfigurationContext(configuration);
        return localizedContext.getString(id, args);
    }
}
