/*
 * Onboarding screen that shows a horizontal row of seven localized weekday labels starting from
 * today, with today marked. On first creation, if the stored streak count is zero, it seeds streak
 * data: weekly XP, a pending day and two gift shields. The first onStart logs analytics and
 * configures the host's controls through the callback. onContentReady slides the screen in,
 * configures it again and then enables the button. A configuration change rebuilds the layout and
 * the weekday row from scratch.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.utils.SpeedyLinearLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class OnboardingType3Fragment2 extends OnboardingFragment2 {
    /**
     * Guards onStart so the analytics events and the first configureView(true) run once per
     * fragment instance, not on every later start.
     */
    public boolean started = false;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        try {
            ViewGroup viewGroup = (ViewGroup) getView();
            if (viewGroup != null && getActivity() != null) {
                // Old children must go before the new copy is added, otherwise both layouts would
                // sit in the root together.
                viewGroup.removeAllViewsInLayout();
                View inflate = getActivity().getLayoutInflater().inflate(R.layout.onboarding_type3_screen_layout_18, viewGroup, false);
                if (inflate != null) {
                    setupWeekDays(inflate);
                    viewGroup.addView(inflate);
                }
            }
        } catch (NullPointerException unused) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.onboarding_type3_screen_layout_18, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) getActivity();
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_streak_one", null);
                Analytics.logEvent("screen_name", "screen_onb_type3_streak_one", FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }
            configureView(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A null bundle means a fresh creation rather than a restore, so the streak seeding is not
        // repeated when the fragment is recreated.
        if (getContext() != null && bundle == null) {
            StreakManager streakManager = new StreakManager((byte) 19);
            // Seeding happens only for a streak count of zero, so users with existing streak data
            // keep it untouched.
            if (StreakManager.loadStreakData(getContext()).streakCount == 0) {
                streakManager.reportWeeklyXp(0, 60000L, getContext());
                StreakManager.setPendingDay2(getContext(), 1);
                streakManager.addShields(2, getContext(), "gift");
            }
        }
        setupWeekDays(view);
    }

    @Override
    public final void onContentReady() {
        // The button is enabled only after the content is ready and configured.
        slideIn();
        configureView(false);
        ViewActionHandler2 viewActionHandler2 = this.callback;
        if (viewActionHandler2 != null) {
            viewActionHandler2.setButtonEnabled(true);
        }
    }

    public final void setupWeekDays(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        getActivity();
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(0, false));
        ArrayList arrayList = new ArrayList();
        BaseActivity activity = getActivity();
        // Weekday names use a locale derived from the stored native language code, not the device
        // default.
        Locale parseLocale = AppUtils.parseLocale(AppUtils.getLanguageCode(activity, AppPreferences.getNativeLanguageCode(activity)));
        Calendar instance = Calendar.getInstance(parseLocale);
        instance.setTimeInMillis(AppUtils.getCurrentTimeMillis());
        // Seven day labels starting from today, the first one marked as current
        for (int i = 0; i < 7; i++) {
            // Arguments 7 and 1 are Calendar.DAY_OF_WEEK and Calendar.SHORT, giving short day
            // names in the chosen locale.
            String displayName = instance.getDisplayName(7, 1, parseLocale);
            if (displayName != null && !displayName.isEmpty()) {
                // Only the first character is upper-cased, for example "lun." becomes "Lun."; null
                // or empty names are left as they are, so substring never runs on them.
                displayName = displayName.substring(0, 1).toUpperCase() + displayName.substring(1);
            }
            arrayList.add(new OptionItem(displayName, i == 0));
            // Adding one day rolls over month and year ends.
            instance.add(Calendar.DATE, 1);
        }
        // The list is handed over in a runnable posted to the RecyclerView's queue, so it runs
        // after the current message instead of immediately.
        recyclerView.post(new TaskRunnable4(this, recyclerView, arrayList, (byte) 3));
    }

    /**
     * Does nothing when no callback is attached. The flag goes to animateOnboardingIn: it is true
     * from the first onStart and false from onContentReady. The DayChangeListener is installed on
     * the target before the animation starts.
     */
    public final void configureView(boolean z) {
        ViewActionHandler2 viewActionHandler2 = this.callback;
        if (viewActionHandler2 != null) {
            viewActionHandler2.setIconVisibility(2);
            viewActionHandler2.setSpinnerVisibility(2);
            viewActionHandler2.setLoadingVisibility(3);
            viewActionHandler2.setCardVisibility(1);
            viewActionHandler2.setHeaderVisibility(3);
            viewActionHandler2.setSecondaryVisibility(1);
            viewActionHandler2.setButtonText(getString(R.string.n_on_s88));
            ViewActionHandler2 viewActionHandler22 = this.callback;
            DayChangeListener dayChangeListener = new DayChangeListener(this, (byte) 12);
            ((OnBoardingFragment) viewActionHandler22.target).transitionListener = dayChangeListener;
            viewActionHandler22.animateOnboardingIn(z);
        }
    }
}
