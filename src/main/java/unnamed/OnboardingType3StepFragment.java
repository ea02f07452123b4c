package unnamed;

public class OnboardingType3StepFragment extends BaseFragment3 {
    public Object controller;
}
