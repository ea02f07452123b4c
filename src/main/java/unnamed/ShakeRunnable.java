package unnamed;

import android.view.View;

/**
 * Tutorial step 0xa / 0xb: a short horizontal shake of the step's view, the source text (tag position + 0x64)
 * for 0xa and the target text (tag position + 0x12c) for 0xb. Without animate nothing moves.
 */
public class ShakeRunnable implements Runnable {
    public final TutorialOverlay tutorial;
    public final int position;
    public final boolean animate;
    public final int action;
    public final int next;

    public ShakeRunnable(TutorialOverlay tutorial, int position, boolean animate, int action, int next) {
        this.tutorial = tutorial;
        this.position = position;
        this.animate = animate;
        this.action = action;
        this.next = next;
    }

    @Override
    public void run() {
        if (!tutorial.visible || tutorial.contentView == null) return;
        tutorial.stepIndex = next;
        View view = tutorial.contentView.findViewWithTag(position + (action == 0xa ? 0x64 : 0x12c));
        if (view == null || !animate) return;
        float shift = 8 * view.getResources().getDisplayMetrics().density;
        android.animation.ObjectAnimator shake = android.animation.ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                0, shift, -shift, shift, -shift, shift / 2, -shift / 2, 0);
        shake.setDuration(500);
        shake.start();
    }
}
