package unnamed;

public class OnboardingPresenter {
}
