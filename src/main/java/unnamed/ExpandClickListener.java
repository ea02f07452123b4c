/*
 * On an option click, toggles the expandable layout and then, after delay milliseconds, posts an
 * ExpandRunnable. That runnable receives the collapsible layout, the title view, the same delay,
 * the two text views and a kind byte. The constructor only stores these values, and onOptionClick
 * returns false on every path. Kind values 1, 2 and 3 are passed on unchanged, and any other value
 * is passed on as 0.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;

public final class ExpandClickListener implements OnOptionClickListener
{
    public final ExpandableRelativeLayout expandable;
    public final ExpandableRelativeLayout collapsible;
    public final TextView titleView;
    /**
     * Used twice: as the wait before the runnable is posted, and as a value handed on to
     * ExpandRunnable.
     */
    public final int delay;
    public final TextView firstView;
    public final TextView secondView;
    public final byte kind;

    public ExpandClickListener(final ExpandableRelativeLayout expandable, final ExpandableRelativeLayout collapsible, final TextView titleView, final int delay, final TextView firstView, final TextView secondView, final byte kind) {
        this.kind = kind;
        this.expandable = expandable;
        this.collapsible = collapsible;
        this.titleView = titleView;
        this.delay = delay;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final boolean onOptionClick(final View view) {
        // The four branches differ only in the kind byte given to ExpandRunnable.
        switch (this.kind) {
            case 3: {
                this.expandable.toggle();
                // Handler() with no arguments binds to the calling thread's Looper, so the
                // runnable runs on the thread that handled the click, delay ms after the toggle.
                new Handler().postDelayed((Runnable)new ExpandRunnable(this.collapsible, this.titleView, this.delay, this.firstView, this.secondView, (byte)3), (long)this.delay);
                return false;
            }
            case 2: {
                this.expandable.toggle();
                new Handler().postDelayed((Runnable)new ExpandRunnable(this.collapsible, this.titleView, this.delay, this.firstView, this.secondView, (byte)2), (long)this.delay);
                return false;
            }
            case 1: {
                this.expandable.toggle();
                new Handler().postDelayed((Runnable)new ExpandRunnable(this.collapsible, this.titleView, this.delay, this.firstView, this.secondView, (byte)1), (long)this.delay);
                return false;
            }
            default: {
                this.expandable.toggle();
                new Handler().postDelayed((Runnable)new ExpandRunnable(this.collapsible, this.titleView, this.delay, this.firstView, this.secondView, (byte)0), (long)this.delay);
                return false;
            }
        }
    }
}
