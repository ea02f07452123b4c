package unnamed;

import android.view.View;

/**
 * A screen's button step, by kind: 5 the subscription button's purchase result (PurchaseButton),
 * 15 the daily goal onboarding page's footer button (OnboardingDailyGoalFragment), 23 the options
 * dialog's report row (OptionsDialog).
 */
public final class OnTopButtonClick implements OnOptionClickListener, PurchaseListener, TransitionListener2 {
    public final Object owner;
    public final byte kind;

    public OnTopButtonClick(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Kind 23: the report row closes the options dialog.
    @Override
    public final boolean onOptionClick(View view) {
        if (this.kind == 23) {
            ((OptionsDialog) this.owner).setVisible(false);
        }
        return false;
    }

    // Kind 5: the plan is bought; the button shows it and takes taps again.
    @Override
    public final void onPurchase(PurchaseData purchase) {
        if (this.kind == 5) {
            PurchaseButton button = (PurchaseButton) this.owner;
            button.purchased = true;
            button.reset();
        }
    }

    // Kind 5: the purchase failed or was cancelled; the button takes taps again.
    @Override
    public final void onPurchaseFailed(StateEvent event) {
        if (this.kind == 5) {
            ((PurchaseButton) this.owner).reset();
        }
    }

    // Kind 15: the chosen daily goal is applied by the host, then the onboarding goes on.
    @Override
    public final void onFooterButtonClicked() {
        if (this.kind == 15) {
            ViewActionHandler2 callback = ((OnboardingDailyGoalFragment) this.owner).callback;
            if (callback != null) {
                callback.applyOnboardingChoice();
                // On to the daily goal's reply (hideContent would be the back arrow's step back).
                callback.navigateBack(9);
            }
        }
    }
}
