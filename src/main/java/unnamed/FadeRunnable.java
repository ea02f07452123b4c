package unnamed;

import android.view.View;

/**
 * Tutorial step 0x6: the step's target view (tag position + 0x12c, the item's text) fades in from transparent;
 * without animate it is shown at once.
 */
public class FadeRunnable implements Runnable {
    public final TutorialOverlay tutorial;
    public final int position;
    public final MultiTypeHolder4 item;
    public final boolean animate;
    public final int next;

    public FadeRunnable(TutorialOverlay tutorial, int position, MultiTypeHolder4 item, boolean animate, int next) {
        this.tutorial = tutorial;
        this.position = position;
        this.item = item;
        this.animate = animate;
        this.next = next;
    }

    @Override
    public void run() {
        if (!tutorial.visible || tutorial.contentView == null) return;
        tutorial.stepIndex = next;
        View view = tutorial.contentView.findViewWithTag(position + 0x12c);
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        if (!animate) {
            view.setAlpha(1f);
            return;
        }
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(600).start();
    }
}
