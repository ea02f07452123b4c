package unnamed;

public class OnboardingTestFragment extends BaseFragment3 {

    public ViewActionHandler2 controller;
}
