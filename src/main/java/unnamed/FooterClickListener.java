package unnamed;

import android.view.View;

/**
 * The cancel flow's two buttons: kind 0 is the footer button (the current screen's main action),
 * kind 1 "no thanks" (on to the next screen). Both go to the screen's registered offerController;
 * before a screen has registered one the press is not handled.
 */
public final class FooterClickListener implements OnOptionClickListener {
    public final CancelFlowFragment fragment;
    public final byte kind;

    public FooterClickListener(CancelFlowFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        OfferController controller = fragment.offerController;
        if (controller == null || fragment.getActivity() == null) {
            return false;
        }
        if (kind == 0) {
            controller.onPrimaryAction();
        } else {
            controller.onSkip();
        }
        return true;
    }
}
