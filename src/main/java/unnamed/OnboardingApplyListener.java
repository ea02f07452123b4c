package unnamed;

/**
 * An onboarding page's choice, applied by the host when the user goes on with the footer button (the daily goal page
 * saves its goal then). ok is whether the user confirmed; the answer is whether the choice was applied.
 */
public interface OnboardingApplyListener {
    boolean apply(boolean ok);
}
