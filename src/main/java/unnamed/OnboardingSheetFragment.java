package unnamed;

/** An onboarding screen with a bottom sheet of its own. */
public interface OnboardingSheetFragment {
    void configureBottomSheet(boolean show);
}
