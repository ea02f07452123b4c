package unnamed;

import android.widget.TextView;

/**
 * The cancel flow bee's hint steps, posted by its presenter. Kind 0 runs when the bee's bubble has
 * faded in and writes the hint out as the bubble's text; kind 1 runs once the hint's reading time
 * has passed and ends the wait.
 */
public final class OfferRunnable implements Runnable {
    public final FamilyOfferPresenter presenter;
    public final byte kind;

    public OfferRunnable(FamilyOfferPresenter presenter, byte kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CancelFlowFragment fragment = (CancelFlowFragment) this.presenter.target;
        switch (this.kind) {
            case 0:
                TextView beeText = fragment.beeText;
                if (beeText != null && beeText.getHint() != null) {
                    beeText.setText(beeText.getHint().toString());
                }
                return;
            default:
                fragment.hintScheduled = false;
                return;
        }
    }
}
