/*
 * Click handler whose action byte picks one of three presenter calls: 0 runs the primary action, 1
 * moves the pager to page 0, and any other value moves it to page 1, both page moves animated.
 */
package unnamed;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final byte action;
    public final OnboardingPresenter presenter;

    public OptionClickListener(OnboardingPresenter onboardingPresenter, byte b) {
        this.action = b;
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.presenter.onPrimaryAction();
                return;
            case 1:
                this.presenter.pager.setCurrentPage(0, true);
                return;
            default:
                this.presenter.pager.setCurrentPage(1, true);
                return;
        }
    }
}
