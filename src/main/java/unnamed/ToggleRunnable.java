/*
 * Advances the tutorial to its next step and flips one target view between visible and invisible.
 * The flip is either instant or a 300 ms fade.
 */
package unnamed;

import android.view.View;

/**
 * Tutorial step 0x9: shows the step's target view (tag position + 0x12c) when it is hidden and hides it when
 * it shows, fading when animate is set.
 */
public class ToggleRunnable implements Runnable {
    public final TutorialOverlay tutorial;
    public final int position;
    public final int next;
    public final boolean animate;

    public ToggleRunnable(TutorialOverlay tutorial, int position, int next, boolean animate) {
        this.tutorial = tutorial;
        this.position = position;
        this.next = next;
        this.animate = animate;
    }

    @Override
    public void run() {
        // Nothing changes, not even the step index, while the overlay is hidden or has no content
        // view.
        if (!tutorial.visible || tutorial.contentView == null) return;
        // The index advances before the lookup, so a missing target view still moves the tutorial
        // on.
        tutorial.stepIndex = next;
        // The tag is a boxed Integer, so position 5 matches a view tagged 305.
        final View view = tutorial.contentView.findViewWithTag(position + 0x12c);
        if (view == null) return;
        final boolean show = view.getVisibility() != View.VISIBLE;
        if (!animate) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        if (show) {
            // The view starts fully transparent so the fade-in is visible.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(300).start();
        } else {
            view.animate().alpha(0f).setDuration(300).withEndAction(() -> {
                view.setVisibility(View.INVISIBLE);
                // Alpha goes back to 1 after hiding, so a later instant show does not leave the
                // view invisible.
                view.setAlpha(1f);
            }).start();
        }
    }
}
