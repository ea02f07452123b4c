package unnamed;

import android.widget.TextView;

import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;

/**
 * The second step of "more sign-in options": the second row of buttons opens or closes, and the
 * three buttons get their labels (Yahoo, Microsoft, Facebook) through ButtonTextCycler, with the
 * cycler states of this screen's kind (0 to 3).
 */
public final class ExpandRunnable implements Runnable {
    public final ExpandableRelativeLayout layout;
    public final TextView titleView;
    public final int delay;
    public final TextView firstView;
    public final TextView secondView;
    public final byte kind;

    public ExpandRunnable(ExpandableRelativeLayout layout, TextView titleView, int delay, TextView firstView, TextView secondView, byte kind) {
        this.layout = layout;
        this.titleView = titleView;
        this.delay = delay;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        layout.toggle();
        // Cycler states per kind: Yahoo label, Microsoft label, and the Facebook label's posted state.
        byte[][] states = {{0, 1, 3}, {4, 5, 7}, {8, 9, 10}, {15, 12, 14}};
        byte[] own = states[kind >= 0 && kind <= 3 ? kind : 0];
        if (firstView != null) {
            firstView.post(new ButtonTextCycler(firstView, own[0]));
        }
        if (secondView != null) {
            secondView.post(new ButtonTextCycler(secondView, own[1]));
        }
        if (titleView != null) {
            titleView.post(new ButtonTextCycler(titleView, own[2]));
        }
    }
}
