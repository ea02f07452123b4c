package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A delayed step with four values, by kind: 1 the gift screen's next rows, 10 the streak checkpoint's continue step
 * (StreakCheckpointFragment: the continue button fades in), 23 a log record written off the
 * caller's thread (AsyncLogger: level, error, message, arguments). Kind 2 (ChallengeWords' retry
 * with the next touch record) and 22 (the measurement service's event) wait for their targets'
 * classes (TouchDispatcher2/TouchRecord, the measurement scheduler's event call).
 */
public final class DelayedTask3 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;
    public final boolean flag;

    public DelayedTask3(Object first, Object second, Object third, Object fourth, byte kind) {
        this(first, second, third, fourth, kind, false);
    }

    public DelayedTask3(Object first, Object second, Object third, Object fourth, byte kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // The gift screen's next step (GiftThreeDaysFragment.animateOut): the old rows have slid out; the
                // step's lines come in as new rows from the right, 50 ms apart.
                GiftThreeDaysFragment fragment = (GiftThreeDaysFragment) this.first;
                ViewGroup list = (ViewGroup) this.second;
                List<?> lines = (List<?>) this.third;
                list.removeAllViewsInLayout();
                for (int i = 0; i < lines.size(); i++) {
                    View row = fragment.inflater.inflate(R.layout.dashboard_gift_3_days_item_layout, null, false);
                    list.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ((TextViewCustom) row.findViewById(R.id.descriptionTxt)).setText((String) lines.get(i));
                    row.setTranslationX(1000);
                    row.animate().translationX(0).setDuration(250).setStartDelay(i * 50).start();
                }
                return;
            }
            case 10: {
                View continueButton = (View) this.second;
                continueButton.animate().alpha(1.0F).setDuration(250L).start();
                return;
            }
            case 23: {
                Level level = (Level) this.first;
                Throwable error = (Throwable) this.second;
                String message = (String) this.third;
                Object[] args = (Object[]) this.fourth;
                String text = args == null || args.length == 0 ? message : String.format(message, args);
                Logger.getLogger("AsyncLogger").log(level, text, error);
                return;
            }
            default:
                return;
        }
    }
}
