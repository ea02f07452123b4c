package unnamed;

import android.app.Activity;

/**
 * One step of the hand tutorial: 0 adds the hand layer and shows the first hint, 1 points at the first target
 * (then at the second one, if any), 2 points at the second target.
 */
public class HintStepTask implements Runnable {
    public final HandTutorialOverlay overlay;
    public final HintInfo hint;
    public final Activity activity;
    public final byte step;

    public HintStepTask(HandTutorialOverlay overlay, HintInfo hint, Activity activity, byte step) {
        this.overlay = overlay;
        this.hint = hint;
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) return;
        switch (step) {
            case 0:
                overlay.showHandView(activity, hint);
                overlay.showFirstHint(activity, hint, 300L);
                return;
            case 1:
                if (overlay.overlay != null) overlay.overlay.pointAt(hint.target);
                if (hint.secondTarget != null) overlay.showSecondHint(activity, hint, 1500L);
                return;
            default:
                if (overlay.overlay != null) overlay.overlay.pointAt(hint.secondTarget);
        }
    }
}
