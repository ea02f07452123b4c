package unnamed;

/** Told the bee's text of an onboarding page once it is wrapped to the page's width (animate: whether it fades in). */
public interface OnboardingTextListener {
    void updateText(String text, boolean animate);
}
