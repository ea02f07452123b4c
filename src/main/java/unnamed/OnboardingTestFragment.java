package unnamed;

public class OnboardingTestFragment {
    public m13 getActivity() {
        return null;
    }

    public Object getContext() {
        return null;
    }

    public ViewActionHandler2 controller;
}
