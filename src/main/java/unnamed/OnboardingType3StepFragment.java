package unnamed;

public class OnboardingType3StepFragment {
    public Object controller;
}
