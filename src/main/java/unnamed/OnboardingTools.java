package unnamed;

/** The choices made during onboarding, kept by its host activity until they are saved. */
public final class OnboardingTools {
    /** The chosen daily goal level, -1 until one is chosen. */
    public int dailyGoal = -1;

    public void onboardingDailyGoal(int goal) {
        this.dailyGoal = goal;
    }
}
