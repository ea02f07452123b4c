package unnamed;

public class OnboardingItem {
}
