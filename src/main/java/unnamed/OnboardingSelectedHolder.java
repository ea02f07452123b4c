package unnamed;

import android.view.View;

/** The selected onboarding row's holder: the same views as OnboardingPresenter2. */
public class OnboardingSelectedHolder extends OnboardingPresenter2 {
    public OnboardingSelectedHolder(MultiTypeAdapter2 adapter, View view) {
        super(adapter, view);
    }
}
