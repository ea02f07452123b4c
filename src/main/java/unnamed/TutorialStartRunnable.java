package unnamed;

import java.util.ArrayList;

/**
 * Starts the tutorial's steps once its start delay has passed: the collected step codes run one after the other
 * from the first (HighlightController.dispatchAction), on the overlay while it is still shown.
 */
public final class TutorialStartRunnable implements Runnable {
    public final AnimatedViewHolder holder;
    public final BaseActivity activity;
    public final ArrayList<Integer> codes;
    public final byte kind;

    public TutorialStartRunnable(AnimatedViewHolder holder, BaseActivity activity, ArrayList<Integer> codes, byte kind) {
        this.holder = holder;
        this.activity = activity;
        this.codes = codes;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!(holder instanceof TutorialOverlay) || !holder.visible || activity.isFinishing() || codes.isEmpty()) {
            return;
        }
        new HighlightController((TutorialOverlay) holder, codes, holder.stepInfo, holder.tagOffset, true).dispatchAction(-1);
    }
}
