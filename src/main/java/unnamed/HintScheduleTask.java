/*
 * Run later as a Runnable, it stops when the activity is missing or finishing, otherwise has the
 * HandTutorialOverlay add the hand view and show the first hint. With highlightTarget set and a
 * target present, the target fades between full and 40% opacity every 500 ms without end, and the
 * overlay keeps it in targetView.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** A delayed hint inside a game: adds the hand layer, points at the target and, when asked, makes the target blink. */
public class HintScheduleTask implements Runnable {
    public final HandTutorialOverlay overlay;
    public final Activity activity;
    public final HintInfo hint;
    public final boolean highlightTarget;
    public final int gameId;

    public HintScheduleTask(HandTutorialOverlay overlay, Activity activity, HintInfo hint, boolean highlightTarget, int gameId) {
        this.overlay = overlay;
        this.activity = activity;
        this.hint = hint;
        this.highlightTarget = highlightTarget;
        this.gameId = gameId;
    }

    @Override
    public void run() {
        // This check comes first because both overlay calls use the activity.
        if (activity == null || activity.isFinishing()) return;
        overlay.showHandView(activity, hint);
        overlay.showFirstHint(activity, hint, 0L);
        if (highlightTarget && hint.target != null) {
            AlphaAnimation blink = new AlphaAnimation(1f, 0.4f);
            blink.setDuration(500L);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            overlay.targetView = hint.target;
            hint.target.startAnimation(blink);
        }
    }
}
