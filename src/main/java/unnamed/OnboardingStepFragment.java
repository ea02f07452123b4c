package unnamed;

public class OnboardingStepFragment {
    public Object host;
}
