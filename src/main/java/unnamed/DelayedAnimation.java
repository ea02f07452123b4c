/*
 * Runs as a chain: each step animates its views, then calls fragment.animateIn with the next step
 * number, so step 0 leads to 1, 1 leads to 2, and step 2 ends the chain. Every step holds the same
 * views, color and adapter, and passes them along unchanged.
 */
package unnamed;

import android.view.View;
import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One step of the streak end screen's entry animation (StreakCompletedFragment.animateIn posts it).
 * Step 0: the streak digits slide into place and the top message shows; step 1: the description
 * slides in and the week list shows today; step 2: the bottom message and the buttons come in.
 * A stopped screen goes straight to its final state.
 */
public final class DelayedAnimation implements Runnable {
    /**
     * The screen whose state (view, stopped flag) decides whether the step runs and which gets the
     * next step.
     */
    public final StreakCompletedFragment fragment;
    public final View root;
    public final AnimatedDigitView digitView;
    /**
     * 0 and 1 are the first two steps; any other value runs the final step.
     */
    public final int step;
    public final int textColor;
    public final boolean showAnimHorizontal;
    public final TextView topMessageTxt;
    public final View messageImageContainer;
    public final TextView streakDescTxt;
    public final RecyclerView recyclerView;
    public final View bottomMessageTxt;
    public final View buttonTopBtn;
    public final TextView continueButton;
    public final StreakAdapter adapter;

    public DelayedAnimation(StreakCompletedFragment fragment, View root, AnimatedDigitView digitView, int step, int textColor,
            boolean showAnimHorizontal, TextView topMessageTxt, View messageImageContainer, TextView streakDescTxt,
            RecyclerView recyclerView, View bottomMessageTxt, View buttonTopBtn, TextView continueButton, StreakAdapter adapter) {
        this.fragment = fragment;
        this.root = root;
        this.digitView = digitView;
        this.step = step;
        this.textColor = textColor;
        this.showAnimHorizontal = showAnimHorizontal;
        this.topMessageTxt = topMessageTxt;
        this.messageImageContainer = messageImageContainer;
        this.streakDescTxt = streakDescTxt;
        this.recyclerView = recyclerView;
        this.bottomMessageTxt = bottomMessageTxt;
        this.buttonTopBtn = buttonTopBtn;
        this.continueButton = continueButton;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // With no view the screen is gone, so the step does nothing and posts no next step; the
        // chain ends here.
        if (fragment.getView() == null) {
            return;
        }
        // A stopped screen skips every remaining animation: refreshViews lays out the end state at
        // once, and no next step is asked for.
        if (fragment.stopped) {
            fragment.refreshViews(root);
            return;
        }
        // Each step animates only the pieces that are not null, from wherever they were placed,
        // back to translation 0 and full alpha over 300 ms.
        switch (step) {
            case 0:
                if (digitView != null) {
                    digitView.animate().translationY(0f).setDuration(300L).start();
                }
                if (topMessageTxt != null) {
                    topMessageTxt.animate().alpha(1f).setDuration(300L).start();
                }
                // Asks for step 1 with the value 400, the same value step 1 passes on for step 2.
                fragment.animateIn(root, 1, textColor, showAnimHorizontal, adapter, 400);
                return;
            case 1:
                if (streakDescTxt != null) {
                    streakDescTxt.animate().translationY(0f).alpha(1f).setDuration(300L).start();
                }
                if (adapter != null) {
                    // Rebinds the week list so its rows redraw with today's state.
                    adapter.notifyDataSetChanged();
                }
                fragment.animateIn(root, 2, textColor, showAnimHorizontal, adapter, 400);
                return;
            // The last step asks for no further step, so the chain stops after these three
            // animations.
            default:
                if (bottomMessageTxt != null) {
                    bottomMessageTxt.animate().translationY(0f).alpha(1f).setDuration(300L).start();
                }
                if (buttonTopBtn != null) {
                    buttonTopBtn.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L).start();
                }
                if (continueButton != null) {
                    continueButton.animate().alpha(1f).setDuration(300L).start();
                }
        }
    }
}
