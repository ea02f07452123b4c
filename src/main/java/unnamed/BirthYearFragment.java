/*
 * An onboarding screen that asks for a birth year on a wheel picker. onViewCreated reads the
 * skip-register preference, wires the back button and fills the wheel with the last 101 years.
 * onStart runs the entry animation and logs the screen only the first time. onContentReady slides
 * the screen in and animates without the long delay. animateIn sets the host's header parts
 * through the callback, posts the info text after a delay and hooks a transition-end listener
 * before starting the animation; throughout, the continue button's enabled state follows
 * autoAdvance.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Year;
import java.util.ArrayList;

public class BirthYearFragment extends OnboardingFragment2 {

    public int currentYear, selectedYear;
    public boolean started, autoAdvance, skipRegister;
    public WheelPicker yearPicker;
    public View footerView;

    public BirthYearFragment() {
        started = false;
        autoAdvance = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_20_a, parent, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs again each time the fragment comes back to the foreground; without this
        // flag the entry animation and the screen-view events would repeat.
        if (!started) {
            started = true;
            animateIn(true);

            // Analytics are logged only when the host is a BaseAuthActivity, and ensureAnalytics
            // runs before that activity's analytics field is read.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseActivity = (BaseAuthActivity) getActivity();
                baseActivity.ensureAnalytics();
                baseActivity.analytics.logEvent("onb_type3_ask_age", null);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(baseActivity);
                Analytics.logSingleParam("screen_name", "screen_onb_type3_ask_age", analytics, "screen_view");
            }

            if (callback != null) {
                // autoAdvance is false from the constructor, so the button stays disabled until
                // that field is set true.
                callback.setButtonEnabled(autoAdvance);
            }
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        animateIn(false);

        if (callback != null) {
            callback.setButtonEnabled(autoAdvance);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences prefs = AppPreferences.getPreferences(getActivity());
        // A null preferences object counts the same as the flag being absent, i.e. false.
        skipRegister = prefs != null && prefs.getBoolean("pref_onboarding_skip_register", false);

        // The colour and dimension lookups below need the activity; a detached fragment skips all
        // setup and yearPicker stays null.
        if (getActivity() != null) {
            View btn_back = view.findViewById(R.id.backButton);
            if (btn_back != null) {
                new PressFeedbackListener(btn_back, true).setReleaseHandler(new ActionHandler4(this, (byte) 14));
            }

            footerView = view.findViewById(R.id.footer);
            currentYear = Year.now().getValue();
            yearPicker = (WheelPicker) view.findViewById(R.id.wheel_picker);
            yearPicker.setVisibleItemCount(5);
            yearPicker.setCurtain(true);
            yearPicker.setCurtainColor(getActivity().getColor(R.color.on_boarding_year_background_color));
            yearPicker.setAtmospheric(true);
            yearPicker.setItemTextColor(getActivity().getColor(R.color.text_color_1));
            yearPicker.setItemTextSize(getResources().getDimensionPixelSize(AppUtils.isFoldable(getActivity()) ? R.dimen.big_x_text_size : R.dimen.big_text_size));
            ArrayList yearList = new ArrayList<>();

            // For a current year Y the list holds Y-100 through Y inclusive, 101 entries, oldest
            // first.
            for (int i = (currentYear - 100); i <= currentYear; i++) {
                yearList.add(i);
            }
            yearPicker.setData(yearList);
            yearPicker.setSelected(true);
            yearPicker.setCurved(true);
            // Posted to the picker's queue so the deferred step (kind 2) runs with the list after
            // the wheel is laid out.
            yearPicker.post(new DeferredAction(this, yearList, (byte) 2));
            yearPicker.setOnItemSelectedListener(new TaggedListener(this, (byte) 0));
        }
    }

    public final void animateIn(boolean animated) {
        if (callback != null) {
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);

            String infoText = getActivity().getString(R.string.n_on_s6);
            // When animated, the delay is 85% of the onboarding translation time, rounded: a value
            // of 400 gives 340 ms. Otherwise it is 1 ms.
            new Handler().postDelayed(new DeferredAction(this, infoText, (byte) 1), animated ? Math.round(getActivity().getResources().getInteger(R.integer.onboarding_translation_animation) * 0.85) : 1L);

            // The listener goes on the callback target, cast to OnBoardingFragment, before the
            // animation starts, so the end of the transition reaches it.
            Counter onTransitionEnd = new Counter(this, (byte) 11);
            ((OnBoardingFragment) callback.target).transitionListener = onTransitionEnd;
            callback.animateOnboardingIn(animated);
        }
    }
}
