package unnamed;

import android.view.View;

/**
 * Tutorial step 0xd: the step's source view (tag position + 0x64) scales up by a fifth and back, once.
 */
public class PulseRunnable implements Runnable {
    public final TutorialOverlay tutorial;
    public final boolean animate;
    public final int position;

    public PulseRunnable(TutorialOverlay tutorial, boolean animate, int position) {
        this.tutorial = tutorial;
        this.animate = animate;
        this.position = position;
    }

    @Override
    public void run() {
        if (!tutorial.visible || tutorial.contentView == null || !animate) return;
        final View view = tutorial.contentView.findViewWithTag(position + 0x64);
        if (view == null) return;
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(250)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(250).start())
                .start();
    }
}
