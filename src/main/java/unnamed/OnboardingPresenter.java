package unnamed;

// An onboarding screen (a fragment): ActionHandler2 20 opens the popup menu over it.
public class OnboardingPresenter extends AppFragment {
}
