package unnamed;

/**
 * An activity that hosts the onboarding pages with their choices and rewards; updateDatabaseUserSettings saves the
 * chosen daily goal to the course's settings and the user's cloud settings, as the goal settings screen does.
 * The onboarding's screens take their host for the app's base activity (BaseActivity, BaseAuthActivity's other name).
 */
public abstract class OnBoarding extends BaseActivity {
    public final OnboardingRewards onboardingRewards = new OnboardingRewards();
    public final OnboardingTools onboardingTools = new OnboardingTools();

    public void updateDatabaseUserSettings() {
        int goal = onboardingTools.dailyGoal;
        if (goal >= 0) {
            AppPreferences.saveSettingWithType(this, AppUtils.getCurrentCourseCode(this), "go", goal);
            CloudSyncHelper.uploadSetting(this, "go", 0, 0, goal);
        }
    }
}
