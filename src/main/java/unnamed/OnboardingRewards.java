package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The onboarding's answers that count for a signed-in learner: each one is reported to the app's analytics. */
public final class OnboardingRewards {
    public void onboardingLessonDailyGoal(Context context, int goal) {
        Analytics.logEvent("daily_goal", String.valueOf(goal), FirebaseAnalytics.getInstance(context), "onboarding_daily_goal");
    }
}
